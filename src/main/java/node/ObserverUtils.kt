package node

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics

/** Compose's node invalidations (SwitchedFunction0 kinds 3 and its last). */
object ObserverUtils {
    fun invalidateDraw(node: DrawModifierNode) = node.invalidateDraw()
    fun invalidateSemantics(node: SemanticsModifierNode) = node.invalidateSemantics()
    fun invalidateMeasurement(node: LayoutModifierNode) = node.invalidateMeasurement()
}
