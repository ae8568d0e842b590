// A state object (SwitchFunction's last kind, a library internal nothing builds): g records a read of a kind.
package snapshots

interface StateObject {
    fun g(kind: Int)
}
