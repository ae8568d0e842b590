// A state object (SwitchFunction's last kind, a library internal nothing builds): g records a read of a kind.
package o0

interface B_2 {
    fun g(kind: Int)
}
