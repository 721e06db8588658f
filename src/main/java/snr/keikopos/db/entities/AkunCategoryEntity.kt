package snr.keikopos.db.entities

/**
 * One row of akun_category, the top level of the chart of accounts (AKTIVA, PASSIVA and so on).
 */
data class AkunCategoryEntity(
    val id: Int,
    val nama: String
)
