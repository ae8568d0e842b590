// A set of read states (SwitchFunction's last kind, a library internal nothing builds): add adds one.
package observation

interface ReadStateSet {
    fun add(element: Any?): Boolean
}
