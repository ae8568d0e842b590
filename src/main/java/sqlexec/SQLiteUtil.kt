package sqlexec

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object SQLiteUtil {
    fun execSQL(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
