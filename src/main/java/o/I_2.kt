// A set of read states (SwitchFunction's last kind, a library internal nothing builds): a adds one.
package o

interface I_2 {
    fun a(element: Any?): Boolean
}
