// A text context menu's node (SwitchFunction 21, a library internal nothing builds): v adds its items to a builder.
package compose.foundation.contextmenu

interface TextContextMenuNode {
    val v: (ContextMenuBuilder, Any?) -> Any?
}
