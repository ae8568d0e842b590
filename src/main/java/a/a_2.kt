package a

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

object a_2 {
    @JvmStatic
    fun s(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    /** Throws the failure a resumed call carries. */
    @JvmStatic
    fun I(result: Any?) = ResultKt.throwOnFailure(result)

    /** A failed Result holding [cause], boxed. */
    @JvmStatic
    fun k(cause: Throwable): Any = ResultKt.createFailure(cause)
}
