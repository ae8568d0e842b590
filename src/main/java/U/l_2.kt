// A cursor handle's position (SwitchFunction 18, a library internal nothing builds): a() its packed offset.
package U

interface l_2 {
    fun a(): Long
}
