package snr.keikopos

import kotlinx.coroutines.runBlocking
import snr.keikopos.db.KeikoDatabase
import snr.keikopos.db.seeder.CoASeeder

/**
 * Seeds the chart of accounts into the database file named by the first argument, keikopos.db
 * when none is given. Running it again on the same file writes the same rows back.
 */
fun main(args: Array<String>) {
    KeikoDatabase(args.firstOrNull() ?: "keikopos.db").use { database ->
        runBlocking { CoASeeder.seed(database) }
    }
}
