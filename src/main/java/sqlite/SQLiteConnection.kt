package sqlite

/** The SQLite connection as the DAO lambdas take it (prepare gives a statement binding text as (value, index)). */
typealias SQLiteConnection = Q2.a_2
