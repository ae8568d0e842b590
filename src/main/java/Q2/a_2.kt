package Q2

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** The SQLite connection under its short name: j0 = prepare; the statement's Z = step, o = getText. */
class a_2(val connection: SQLiteConnection) : SQLiteConnection by connection {
    fun j0(sql: String): Statement = Statement(connection.prepare(sql))

    override fun prepare(sql: String): Statement = j0(sql)

    class Statement(val statement: SQLiteStatement) : SQLiteStatement by statement {
        fun Z(): Boolean = statement.step()

        fun o(index: Int): String = statement.getText(index)

        /** bindText with the value first (as DispatchFunction binds). */
        fun bindText(value: String, index: Int) = statement.bindText(index, value)
    }
}
