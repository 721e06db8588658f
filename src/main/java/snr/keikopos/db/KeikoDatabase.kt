package snr.keikopos.db

import java.sql.Connection
import java.sql.DriverManager
import snr.keikopos.db.dao.AkunCategoryDao
import snr.keikopos.db.dao.AkunDao
import snr.keikopos.db.dao.AkunGroupDao
import snr.keikopos.db.dao.AkunHeaderDao

/**
 * The SQLite database of the chart of accounts, in the file at path (":memory:" keeps it in
 * memory). Opening it creates the tables that are missing; it hands out the DAOs that write them.
 */
class KeikoDatabase(path: String) : AutoCloseable {
    val connection: Connection = DriverManager.getConnection("jdbc:sqlite:$path")

    init {
        // SQLite leaves foreign keys off on each new connection; the seeder's top-down order is
        // what these references check. Autocommit stays on, so each upsert is its own write.
        connection.createStatement().use { statement ->
            statement.execute("PRAGMA foreign_keys = ON")
            statement.executeUpdate(javaClass.getResource("/schema.sql")!!.readText())
        }
    }

    fun akunCategoryDao() = AkunCategoryDao(connection)

    fun akunGroupDao() = AkunGroupDao(connection)

    fun akunHeaderDao() = AkunHeaderDao(connection)

    fun akunDao() = AkunDao(connection)

    override fun close() = connection.close()
}
