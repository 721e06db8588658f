package snr.keikopos.db.dao

import java.sql.Connection
import snr.keikopos.db.entities.AkunHeaderEntity

/**
 * Writes rows of akun_header.
 */
class AkunHeaderDao(private val connection: Connection) {
    /**
     * Inserts the header, or updates it where its id is already there. The group it names must
     * already exist, or the foreign key refuses the row.
     */
    suspend fun upsert(entity: AkunHeaderEntity) {
        connection.prepareStatement(
            "INSERT INTO akun_header (id, group_id, nama) VALUES (?, ?, ?) " +
                "ON CONFLICT (id) DO UPDATE SET group_id = excluded.group_id, nama = excluded.nama"
        ).use {
            it.setInt(1, entity.id)
            it.setInt(2, entity.groupId)
            it.setString(3, entity.nama)
            it.executeUpdate()
        }
    }
}
