CREATE TABLE IF NOT EXISTS akun_category (
    id INTEGER PRIMARY KEY,
    nama TEXT
);

CREATE TABLE IF NOT EXISTS akun_group (
    id INTEGER PRIMARY KEY,
    category_id INTEGER REFERENCES akun_category (id),
    nama TEXT
);

CREATE TABLE IF NOT EXISTS akun_header (
    id INTEGER PRIMARY KEY,
    group_id INTEGER REFERENCES akun_group (id),
    nama TEXT
);

CREATE TABLE IF NOT EXISTS akun (
    kode_akun TEXT PRIMARY KEY,
    header_id INTEGER REFERENCES akun_header (id),
    nama TEXT,
    normal_post TEXT,
    saldo_awal REAL,
    is_balance_sheet INTEGER,
    is_income_statement INTEGER
);
