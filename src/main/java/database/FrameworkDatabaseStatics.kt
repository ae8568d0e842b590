package database

/** FrameworkSQLiteDatabase's statics. */
object FrameworkDatabaseStatics {
    /** Its lazy getThreadSession method (a private field of an internal class, read as it is). */
    @JvmField
    val getThreadSessionMethod: Lazy<*> = Class.forName("androidx.sqlite.db.framework.FrameworkSQLiteDatabase")
        .getDeclaredField("getThreadSessionMethod\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
}
