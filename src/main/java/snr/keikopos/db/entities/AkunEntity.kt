package snr.keikopos.db.entities

/**
 * One row of akun, an account under the header that headerId names. kodeAkun is the key. The two
 * flags are stored as Int, 1 for true and 0 for false, as SQLite has no boolean type.
 */
data class AkunEntity(
    val kodeAkun: String,
    val headerId: Int,
    val nama: String,
    val normalPost: String,
    val saldoAwal: Double,
    val isBalanceSheet: Int,
    val isIncomeStatement: Int
)
