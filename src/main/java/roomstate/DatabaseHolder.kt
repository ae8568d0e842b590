// A database's holder (SwitchFunction 14, a library internal nothing builds): what it holds.
package roomstate

class DatabaseHolder {
    @JvmField var database: database.DatabaseValue? = null
}
