package snr.keikopos.db.entities

/**
 * One row of akun_group, the second level of the chart of accounts, under the category that
 * categoryId names.
 */
data class AkunGroupEntity(
    val id: Int,
    val categoryId: Int,
    val nama: String
)
