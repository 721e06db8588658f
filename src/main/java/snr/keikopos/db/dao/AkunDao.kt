package snr.keikopos.db.dao

import java.sql.Connection
import snr.keikopos.db.entities.AkunEntity

/**
 * Writes rows of akun.
 */
class AkunDao(private val connection: Connection) {
    /**
     * Inserts the account, or updates every other field where its kodeAkun is already there. The
     * header it names must already exist, or the foreign key refuses the row.
     */
    suspend fun upsert(entity: AkunEntity) {
        connection.prepareStatement(
            "INSERT INTO akun (kode_akun, header_id, nama, normal_post, saldo_awal, " +
                "is_balance_sheet, is_income_statement) VALUES (?, ?, ?, ?, ?, ?, ?) " +
                "ON CONFLICT (kode_akun) DO UPDATE SET header_id = excluded.header_id, " +
                "nama = excluded.nama, normal_post = excluded.normal_post, " +
                "saldo_awal = excluded.saldo_awal, is_balance_sheet = excluded.is_balance_sheet, " +
                "is_income_statement = excluded.is_income_statement"
        ).use {
            it.setString(1, entity.kodeAkun)
            it.setInt(2, entity.headerId)
            it.setString(3, entity.nama)
            it.setString(4, entity.normalPost)
            it.setDouble(5, entity.saldoAwal)
            it.setInt(6, entity.isBalanceSheet)
            it.setInt(7, entity.isIncomeStatement)
            it.executeUpdate()
        }
    }
}
