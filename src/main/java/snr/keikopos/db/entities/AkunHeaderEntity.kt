package snr.keikopos.db.entities

/**
 * One row of akun_header, the third level of the chart of accounts, under the group that groupId
 * names.
 */
data class AkunHeaderEntity(
    val id: Int,
    val groupId: Int,
    val nama: String
)
