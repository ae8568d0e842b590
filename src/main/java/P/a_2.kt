// A text context menu's data node (SwitchFunction 23, a library internal nothing builds): t what it holds.
package P

interface a_2 {
    val t: Any?
}
