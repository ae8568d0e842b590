package S2

/** FrameworkSQLiteDatabase's statics. */
object c_2 {
    /** Its lazy getThreadSession method (a private field of an internal class, read as it is). */
    @JvmField
    val i_2: Lazy<*> = Class.forName("androidx.sqlite.db.framework.FrameworkSQLiteDatabase")
        .getDeclaredField("getThreadSessionMethod\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
}
