// A text context menu's node (SwitchFunction 21, a library internal nothing builds): v adds its items to a builder.
package P

interface b_2 {
    val v: (L.a_2, Any?) -> Any?
}
