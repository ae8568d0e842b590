// A text context menu's data node (SwitchFunction 23, a library internal nothing builds): t what it holds.
package compose.foundation.contextmenu

interface TextContextMenuDataNode {
    val t: Any?
}
