package snr.keikopos.db.dao

import java.sql.Connection
import snr.keikopos.db.entities.AkunCategoryEntity

/**
 * Writes rows of akun_category.
 */
class AkunCategoryDao(private val connection: Connection) {
    /**
     * Inserts the category, or updates its nama where its id is already there. ON CONFLICT updates
     * the row in place, where INSERT OR REPLACE would delete it first and so break the groups that
     * refer to it.
     */
    suspend fun upsert(entity: AkunCategoryEntity) {
        connection.prepareStatement(
            "INSERT INTO akun_category (id, nama) VALUES (?, ?) " +
                "ON CONFLICT (id) DO UPDATE SET nama = excluded.nama"
        ).use {
            it.setInt(1, entity.id)
            it.setString(2, entity.nama)
            it.executeUpdate()
        }
    }
}
