/*
 * Fills a four-level chart of accounts: categories, then groups, then headers, then individual
 * accounts, each written row by row through its own DAO's upsert. Each level points at the level
 * above by an id fixed in this code: a group's second argument is a category id, a header's second
 * argument is a group id, and an account's headerId is a header id. The levels are written parent
 * first, so every child is stored after the parent it names. All ids and codes are literals, so
 * every call writes the same set of rows with the same keys. Nothing in the code checks the links;
 * a mistyped parent id is written as it stands.
 */
package snr.keikopos.db.seeder

import snr.keikopos.db.KeikoDatabase
import snr.keikopos.db.entities.AkunCategoryEntity
import snr.keikopos.db.entities.AkunEntity
import snr.keikopos.db.entities.AkunGroupEntity
import snr.keikopos.db.entities.AkunHeaderEntity

/**
 * A stateless singleton. Its only member is seed, which keeps nothing between calls and can be run
 * more than once with the same input data.
 */
object CoASeeder {
    /**
     * Must be called from a coroutine. Each upsert is awaited before the next one starts, so rows
     * are written strictly in list order. An exception from any upsert ends the function and
     * reaches the caller. Rows written before that point are not rolled back by this code, so a
     * failed run can leave earlier levels stored without the later ones.
     */
    suspend fun seed(database: KeikoDatabase) {
        // 1. Seed Akun Category
        val categories = listOf(
            AkunCategoryEntity(1, "AKTIVA"),
            AkunCategoryEntity(2, "PASSIVA"),
            AkunCategoryEntity(4, "PENDAPATAN"),
            AkunCategoryEntity(5, "BIAYA")
        )
        // Categories go first because groups refer to them. The ids used are 1, 2, 4 and 5, and
        // every group below points at one of these four.
        categories.forEach { database.akunCategoryDao().upsert(it) }

        // 2. Seed Akun Group
        val groups = listOf(
            AkunGroupEntity(11, 1, "AKTIVA LANCAR"),
            AkunGroupEntity(12, 1, "AKTIVA TETAP"),
            AkunGroupEntity(21, 2, "KEWAJIBAN JANGKA PENDEK"),
            AkunGroupEntity(22, 2, "KEWAJIBAN JANGKA PANJANG"),
            AkunGroupEntity(23, 2, "MODAL/EQUITY"),
            AkunGroupEntity(41, 4, "PENDAPATAN USAHA"),
            AkunGroupEntity(42, 4, "PENDAPATAN NON OPERASIONAL"),
            AkunGroupEntity(51, 5, "BIAYA USAHA"),
            AkunGroupEntity(52, 5, "BIAYA OPERASIONAL"),
            AkunGroupEntity(53, 5, "BIAYA NON OPERASIONAL"),
            AkunGroupEntity(54, 5, "BIAYA SUMBANGAN"),
            AkunGroupEntity(55, 5, "BIAYA LAIN-LAIN")
        )
        // Each group id is its category id followed by one digit. For example, group 23 belongs to
        // category 2 and group 54 belongs to category 5. The DAO does not enforce this; it is only
        // how the literals are chosen.
        groups.forEach { database.akunGroupDao().upsert(it) }

        // 3. Seed Akun Header
        val headers = listOf(
            // Aktiva Lancar (111xxx)
            AkunHeaderEntity(111101, 11, "KAS"),
            AkunHeaderEntity(111102, 11, "BANK"),
            AkunHeaderEntity(111103, 11, "PERSEDIAAN BARANG"),
            AkunHeaderEntity(111104, 11, "PIUTANG"),
            AkunHeaderEntity(111107, 11, "PIUTANG KARYAWAN"),
            AkunHeaderEntity(111108, 11, "PENDAPATAN YMH. DITERIMA"),
            AkunHeaderEntity(111109, 11, "BIAYA DIBAYAR DIMUKA"),
            // Aktiva Tetap (112xxx)
            AkunHeaderEntity(112101, 12, "HARGA PEROLEHAN"),
            AkunHeaderEntity(112102, 12, "AKUMULASI PENYUSUTAN"),
            // Kewajiban Jangka Pendek (221xxx)
            AkunHeaderEntity(221101, 21, "HUTANG DAGANG"),
            AkunHeaderEntity(221102, 21, "HUTANG PIHAK ISTIMEWA"),
            // Kewajiban Jangka Panjang (222xxx)
            AkunHeaderEntity(222101, 22, "HUTANG BANK"),
            AkunHeaderEntity(222102, 22, "HUTANG PAJAK"),
            AkunHeaderEntity(222103, 22, "HUTANG LAIN-LAIN"),
            // Modal/Equity (223xxx)
            AkunHeaderEntity(223101, 23, "MODAL"),
            // Pendapatan Usaha (441xxx)
            AkunHeaderEntity(441101, 41, "PENDAPATAN USAHA"),
            AkunHeaderEntity(441102, 41, "PENDAPATAN USAHA LAINNYA"),
            AkunHeaderEntity(441103, 41, "PENDAPATAN JASA"),
            // Pendapatan Non-Operasional (442xxx)
            AkunHeaderEntity(442101, 42, "PENDAPATAN NON OPERASIONAL"),
            // Biaya Usaha (551xxx)
            AkunHeaderEntity(551101, 51, "BIAYA USAHA DAGANG"),
            // Biaya Operasional (552xxx)
            AkunHeaderEntity(552101, 52, "BIAYA KARYAWAN"),
            AkunHeaderEntity(552102, 52, "BIAYA ADMINISTRASI"),
            AkunHeaderEntity(552103, 52, "BIAYA PERJALANAN DINAS"),
            AkunHeaderEntity(552104, 52, "BIAYA PENYUSUTAN & SEWA"),
            AkunHeaderEntity(552105, 52, "BIAYA PERAWATAN AKTIVA TETAP"),
            AkunHeaderEntity(552106, 52, "BIAYA KOMUNIKASI, LISTRIK, AIR"),
            AkunHeaderEntity(552107, 52, "BIAYA MARKETING"),
            // Biaya Non-Operasional (553xxx)
            AkunHeaderEntity(553101, 53, "BIAYA NON OPERASIONAL"),
            // Biaya Sumbangan (554xxx)
            AkunHeaderEntity(554101, 54, "BIAYA SUMBANGAN"),
            // Biaya Lain-Lain (555xxx)
            AkunHeaderEntity(555101, 55, "BIAYA LAIN-LAIN")
        )
        // Each header id is its category digit, then its group id, then three digits. For example,
        // 552104 is "5" + "52" + "104", and its second argument is 52. Some headers get no
        // accounts in the list below, including 111107, 111108 and 222101, so they are stored with
        // no children.
        headers.forEach { database.akunHeaderDao().upsert(it) }

        // 4. Seed Sub Akun
        data class AkunSeed(
            val kodeAkun: String,
            val headerId: Int,
            val nama: String,
            val normalPost: String,
            val saldoAwal: Double,
            val isBalanceSheet: Boolean,
            val isIncomeStatement: Boolean
        )

        // Each account code is a String made of its header id followed by four digits. For
        // example, "5521041002" is header 552104 plus "1002", and its headerId argument is 552104.
        // The code does not derive headerId from kodeAkun, so the two must be kept in step by hand
        // when an entry is added. normalPost is set per account as the literal "Debet" or "Kredit"
        // and does not follow from the category alone. For example, "Prive" under header 223101 is
        // Debet, while the accumulated depreciation accounts under 112102 are Kredit. Code that
        // reads balances should therefore use each account's normalPost. Every saldoAwal here is
        // 0.0. Accounts under categories 1 and 2 are flagged (balance sheet true, income statement
        // false). Accounts under categories 4 and 5 are flagged (false, true). So each seed sets
        // exactly one of the two flags.
        val allSeeds = listOf(
            // ==================== AKTIVA LANCAR ====================
            // Header 111101 - Kas
            AkunSeed("1111011001", 111101, "Kas", "Debet", 0.0, true, false),
            // Header 111102 - Bank
            AkunSeed("1111021001", 111102, "Bank", "Debet", 0.0, true, false),
            // Header 111103 - Persediaan Barang
            AkunSeed("1111031001", 111103, "Persediaan Barang", "Debet", 0.0, true, false),
            AkunSeed("1111031003", 111103, "Persediaan Lain", "Debet", 0.0, true, false),
            AkunSeed("1111031004", 111103, "Persediaan PPOB", "Debet", 0.0, true, false),
            // Header 111104 - Piutang
            AkunSeed("1111041001", 111104, "Piutang Dagang", "Debet", 0.0, true, false),
            AkunSeed("1111041004", 111104, "Piutang Lainnya", "Debet", 0.0, true, false),
            // Header 111109 - Biaya Dibayar Dimuka
            AkunSeed("1111091001", 111109, "Sewa Dibayar Dimuka", "Debet", 0.0, true, false),
            AkunSeed("1111091002", 111109, "Uang Muka Pajak", "Debet", 0.0, true, false),
            AkunSeed("1111091003", 111109, "Biaya Dibayar Dimuka", "Debet", 0.0, true, false),

            // ==================== AKTIVA TETAP ====================
            // Header 112101 - Harga Perolehan
            AkunSeed("1121011003", 112101, "Inventaris", "Debet", 0.0, true, false),
            AkunSeed("1121011005", 112101, "Izin Usaha", "Debet", 0.0, true, false),
            AkunSeed("1121011006", 112101, "Kendaraan", "Debet", 0.0, true, false),
            // Header 112102 - Akumulasi Penyusutan
            AkunSeed("1121021002", 112102, "Akm. Penyusutan Inventaris", "Kredit", 0.0, true, false),
            AkunSeed("1121021004", 112102, "Akm. Pemyusutan Izin Usaha", "Kredit", 0.0, true, false),
            AkunSeed("1121021005", 112102, "Akm. Penyusutan Aktiva Tetap Lainnya", "Kredit", 0.0, true, false),

            // ==================== KEWAJIBAN JANGKA PENDEK ====================
            // Header 221101 - Hutang Dagang
            AkunSeed("2211011001", 221101, "Hutang Dagang", "Kredit", 0.0, true, false),
            // Header 221102 - Hutang Pihak Istimewa
            AkunSeed("2211021003", 221102, "Hutang Lain-Lain", "Kredit", 0.0, true, false),

            // ==================== KEWAJIBAN JANGKA PANJANG ====================
            // Header 222102 - Hutang Pajak
            AkunSeed("2221021001", 222102, "Hutang PPN", "Kredit", 0.0, true, false),
            // Header 222103 - Hutang Lain-Lain
            AkunSeed("2221031001", 222103, "Hutang Jangka Panjang Lainnnya", "Kredit", 0.0, true, false),

            // ==================== MODAL/EQUITY ====================
            // Header 223101 - Modal
            AkunSeed("2231011001", 223101, "Modal Awal", "Kredit", 0.0, true, false),
            AkunSeed("2231011002", 223101, "Modal Tambahan", "Kredit", 0.0, true, false),
            AkunSeed("2231011003", 223101, "Prive", "Debet", 0.0, true, false),
            AkunSeed("2231011004", 223101, "Laba Ditahan", "Kredit", 0.0, true, false),

            // ==================== PENDAPATAN USAHA ====================
            // Header 441101 - Pendapatan Usaha
            AkunSeed("4411011001", 441101, "Pendapatan Penjualan", "Kredit", 0.0, false, true),
            AkunSeed("4411011002", 441101, "Pendapatan Jasa", "Kredit", 0.0, false, true),
            // Header 441102 - Pendapatan Usaha Lainnya
            AkunSeed("4411021001", 441102, "Pendapatan Penyesuaian Stok", "Kredit", 0.0, false, true),
            AkunSeed("4411021002", 441102, "Pendapatan Kenaikan Harga Pokok", "Kredit", 0.0, false, true),
            // Header 441103 - Pendapatan Jasa
            AkunSeed("4411031002", 441103, "HPP Jasa/PPOB", "Kredit", 0.0, false, true),

            // ==================== PENDAPATAN NON-OPERASIONAL ====================
            // Header 442101 - Pendapatan Non-Operasional
            AkunSeed("4421011001", 442101, "Pendapatan Potongan Pembelian", "Kredit", 0.0, false, true),
            AkunSeed("4421011002", 442101, "Pendapatan Bunga Bank", "Kredit", 0.0, false, true),
            AkunSeed("4421011003", 442101, "Pendapatan lain-Lain", "Kredit", 0.0, false, true),

            // ==================== BIAYA USAHA ====================
            // Header 551101 - Biaya Usaha Dagang
            AkunSeed("5511011001", 551101, "Harga Pokok Penjualan", "Debet", 0.0, false, true),
            AkunSeed("5511011002", 551101, "Biaya Diskon", "Debet", 0.0, false, true),
            AkunSeed("5511011003", 551101, "Biaya Retur Penjualan", "Debet", 0.0, false, true),
            AkunSeed("5511011004", 551101, "Biaya Penyesuaian Stok", "Debet", 0.0, false, true),
            AkunSeed("5511011005", 551101, "Biaya Penurunan Harga Pokok", "Debet", 0.0, false, true),
            AkunSeed("5511011006", 551101, "Biaya Penggunaan Stock", "Debet", 0.0, false, true),

            // ==================== BIAYA OPERASIONAL ====================
            // Header 552101 - Biaya Karyawan
            AkunSeed("5521011001", 552101, "Biaya Gaji", "Debet", 0.0, false, true),
            AkunSeed("5521011002", 552101, "Biaya THR", "Debet", 0.0, false, true),
            AkunSeed("5521011003", 552101, "Biaya Konsumsi", "Debet", 0.0, false, true),
            AkunSeed("5521011004", 552101, "Biaya Komisi", "Debet", 0.0, false, true),
            // Header 552102 - Biaya Administrasi
            AkunSeed("5521021001", 552102, "Biaya ATK", "Debet", 0.0, false, true),
            // Header 552103 - Biaya Perjalanan Dinas
            AkunSeed("5521031001", 552103, "BY. Transportasi", "Debet", 0.0, false, true),
            // Header 552104 - Biaya Penyusutan & Sewa
            AkunSeed("5521041001", 552104, "Biaya Sewa Bangunan", "Debet", 0.0, false, true),
            AkunSeed("5521041002", 552104, "Biaya Penyusutan Inventaris", "Debet", 0.0, false, true),
            AkunSeed("5521041003", 552104, "Biaya Amortisasi Izin Usaha", "Debet", 0.0, false, true),
            // Header 552105 - Biaya Perawatan Aktiva Tetap
            AkunSeed("5521051001", 552105, "BY. Perawatan Inventaris", "Debet", 0.0, false, true),
            AkunSeed("5521051002", 552105, "Biaya Perawatan Bangunan", "Debet", 0.0, false, true),
            // Header 552106 - Biaya Komunikasi, Listrik, Air
            AkunSeed("5521061001", 552106, "BY. Telepon", "Debet", 0.0, false, true),
            AkunSeed("5521061002", 552106, "BY. Listrik", "Debet", 0.0, false, true),
            AkunSeed("5521061003", 552106, "BY. Air", "Debet", 0.0, false, true),
            // Header 552107 - Biaya Marketing
            AkunSeed("5521071001", 552107, "BY. Internet Marketing", "Debet", 0.0, false, true),
            AkunSeed("5521071002", 552107, "BY. Marketing Lainnya", "Debet", 0.0, false, true),

            // ==================== BIAYA NON-OPERASIONAL ====================
            // Header 553101 - Biaya Non-Operasional
            AkunSeed("5531011001", 553101, "BY. Non Operasional", "Debet", 0.0, false, true),
            AkunSeed("5531011002", 553101, "BY. Administrasi Bank", "Debet", 0.0, false, true),
            AkunSeed("5531011003", 553101, "BY. Bunga Bank", "Debet", 0.0, false, true),

            // ==================== BIAYA SUMBANGAN ====================
            // Header 554101 - Biaya Sumbangan
            AkunSeed("5541011001", 554101, "Biaya Sumbangan Ke Lembaga", "Debet", 0.0, false, true),
            AkunSeed("5541011002", 554101, "Biaya Sumbangan Ke Pribadi", "Debet", 0.0, false, true),

            // ==================== BIAYA LAIN-LAIN ====================
            // Header 555101 - Biaya Lain-Lain
            AkunSeed("5551011001", 555101, "Biaya Lain-Lain", "Debet", 0.0, false, true)
        )

        // Turns each local AkunSeed into an AkunEntity in list order. The two Boolean flags become
        // the Int values 1 or 0 that the entity fields take. For example, the "Kas" seed (true,
        // false) is stored as isBalanceSheet = 1 and isIncomeStatement = 0, and "Biaya Gaji"
        // (false, true) is stored as 0 and 1. This loop runs only after every header upsert has
        // finished, so each headerId refers to a header row already written in this call.
        allSeeds.forEach { acc ->
            database.akunDao().upsert(
                AkunEntity(
                    kodeAkun = acc.kodeAkun,
                    headerId = acc.headerId,
                    nama = acc.nama,
                    normalPost = acc.normalPost,
                    saldoAwal = acc.saldoAwal,
                    isBalanceSheet = if (acc.isBalanceSheet) 1 else 0,
                    isIncomeStatement = if (acc.isIncomeStatement) 1 else 0
                )
            )
        }
    }
}
