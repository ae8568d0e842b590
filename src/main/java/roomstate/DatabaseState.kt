package roomstate

/** A Room database (a library internal view): its suspending transaction marker. */
abstract class DatabaseState {
    abstract val suspendingTransactionId: ThreadLocal<Int>

    /** (SwitchFunction 15, nothing builds it.) */
    open fun g(value: DatabaseSetting): Any? = throw UnsupportedOperationException("a library internal the code doesn't give")
}
