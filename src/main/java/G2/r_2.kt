// A database's holder (SwitchFunction 14, a library internal nothing builds): g what it holds.
package G2

class r_2 {
    @JvmField var g: database.DatabaseValue? = null
}
