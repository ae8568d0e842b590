package dbutil

import androidx.sqlite.SQLiteStatement

object CursorUtil {
    /** Room's getColumnIndex (-1 when the column is missing). */
    @JvmStatic
    fun getColumnIndex(statement: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndex(statement, name)
}
