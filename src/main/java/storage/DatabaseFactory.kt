package storage

/** SQLite's driver: open(name) gives a connection (SwitchedFunction0 kind 13, ":memory:"). */
typealias DatabaseFactory = androidx.sqlite.SQLiteDriver
