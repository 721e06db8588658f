package snr.keikopos.db.dao

import java.sql.Connection
import snr.keikopos.db.entities.AkunGroupEntity

/**
 * Writes rows of akun_group.
 */
class AkunGroupDao(private val connection: Connection) {
    /**
     * Inserts the group, or updates it where its id is already there. The category it names must
     * already exist, or the foreign key refuses the row.
     */
    suspend fun upsert(entity: AkunGroupEntity) {
        connection.prepareStatement(
            "INSERT INTO akun_group (id, category_id, nama) VALUES (?, ?, ?) " +
                "ON CONFLICT (id) DO UPDATE SET category_id = excluded.category_id, nama = excluded.nama"
        ).use {
            it.setInt(1, entity.id)
            it.setInt(2, entity.categoryId)
            it.setString(3, entity.nama)
            it.executeUpdate()
        }
    }
}
