/*
 * Checks CoASeeder against an in-memory database: one test seeds it, reads counts and sample rows
 * back through row, renames one account and seeds again to see the seeded values return; the other
 * checks that the foreign key refuses a group whose category is missing. The database is closed by
 * close after each test.
 */
package snr.keikopos.db.seeder

import java.sql.SQLException
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlinx.coroutines.runBlocking
import snr.keikopos.db.KeikoDatabase
import snr.keikopos.db.entities.AkunGroupEntity

/**
 * Seeds a new in-memory database through CoASeeder and reads the rows back with plain SQL.
 */
class CoASeederTest {
    private val database = KeikoDatabase(":memory:")

    @AfterTest
    fun close() = database.close()

    /** The first row that sql with params returns, as its column values. */
    private fun row(sql: String, vararg params: Any): List<Any?> =
        database.connection.prepareStatement(sql).use { statement ->
            params.forEachIndexed { i, param -> statement.setObject(i + 1, param) }
            // The return inside use is a return from row, so an empty result gives emptyList(),
            // which is what the foreign_key_check assert expects when no row refers to a missing
            // parent.
            statement.executeQuery().use { rs ->
                if (!rs.next()) return emptyList()
                (1..rs.metaData.columnCount).map { rs.getObject(it) }
            }
        }

    /**
     * The four subqueries give a single row, counted from the top level of the chart down.
     */
    private fun counts() = row(
        "SELECT (SELECT COUNT(*) FROM akun_category), (SELECT COUNT(*) FROM akun_group), " +
            "(SELECT COUNT(*) FROM akun_header), (SELECT COUNT(*) FROM akun)"
    )

    @Test
    fun seedWritesEveryLevelAndSeedingAgainRestoresTheRows() = runBlocking {
        CoASeeder.seed(database)

        assertEquals(listOf(4, 12, 30, 60), counts())
        assertEquals(listOf(5, "BIAYA OPERASIONAL"), row("SELECT category_id, nama FROM akun_group WHERE id = ?", 52))
        assertEquals(listOf(52, "BIAYA PENYUSUTAN & SEWA"), row("SELECT group_id, nama FROM akun_header WHERE id = ?", 552104))
        assertEquals(
            listOf(552104, "Biaya Penyusutan Inventaris", "Debet", 0.0, 0, 1),
            row(
                "SELECT header_id, nama, normal_post, saldo_awal, is_balance_sheet, is_income_statement " +
                    "FROM akun WHERE kode_akun = ?",
                "5521041002"
            )
        )
        // Accumulated depreciation lowers the assets and Prive lowers the equity, so each sits on
        // the side opposite its group.
        assertEquals(listOf("Kredit"), row("SELECT group_concat(DISTINCT normal_post) FROM akun WHERE header_id = ?", 112102))
        assertEquals(listOf("Debet"), row("SELECT normal_post FROM akun WHERE kode_akun = ?", "2231011003"))
        assertEquals(emptyList(), row("PRAGMA foreign_key_check"))

        database.connection.prepareStatement("UPDATE akun SET nama = ? WHERE kode_akun = ?").use {
            it.setString(1, "Diubah")
            it.setString(2, "1111011001")
            it.executeUpdate()
        }
        CoASeeder.seed(database)

        // The counts match the first seed, as each upsert updates the row with that key in place
        // rather than adding another.
        assertEquals(listOf(4, 12, 30, 60), counts())
        // The second seed writes the seeded name back over the one changed above.
        assertEquals(listOf("Kas"), row("SELECT nama FROM akun WHERE kode_akun = ?", "1111011001"))
    }

    @Test
    fun upsertRefusesAParentIdThatIsNotThere() {
        assertFailsWith<SQLException> {
            // This test seeds nothing, so akun_category is empty and any categoryId, 3 here, names
            // a missing row.
            runBlocking { database.akunGroupDao().upsert(AkunGroupEntity(31, 3, "TIDAK ADA")) }
        }
    }
}
