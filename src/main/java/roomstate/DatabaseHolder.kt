// A database's holder (SwitchFunction 14, a library internal nothing builds): what it holds.
package roomstate

class DatabaseHolder {
    @JvmField var database: R2.b_2? = null
}
