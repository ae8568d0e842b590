// A database's holder (SwitchFunction 14, a library internal nothing builds): g what it holds.
package G2

class r_2 {
    @JvmField var g: R2.b_2? = null
}
