package connection

typealias SQLiteConnection = androidx.sqlite.SQLiteConnection
