package binding

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode

/** A text node SwitchedFunction0's last kind (a library internal nothing constructs) lays out anew. */
interface TextNodeBinding : DrawModifierNode, SemanticsModifierNode, LayoutModifierNode {
    var cachedLayout: Any?
}
