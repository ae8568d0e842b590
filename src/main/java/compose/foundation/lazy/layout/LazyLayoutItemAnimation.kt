package compose.foundation.lazy.layout

import androidx.compose.ui.node.DrawModifierNode

/** A lazy layout item's animation: layerNode the node it redraws (SwitchedFunction0 kind 3, a library internal). */
interface LazyLayoutItemAnimation {
    val layerNode: DrawModifierNode?
}
