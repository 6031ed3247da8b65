package app.sqlite

/** AndroidX SQLite's database and statement under the names JsonSerializerRegistry uses. */
typealias SqlDatabase = androidx.sqlite.db.SupportSQLiteDatabase
typealias SqlStatement = androidx.sqlite.db.SupportSQLiteStatement
