package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.node.DrawModifierNode

/** A lazy layout item's animation: j the node it redraws (SwitchedFunction0 kind 3, a library internal). */
interface b_2 {
    val j: DrawModifierNode?
}
