// A bring-into-view node (ScreenActions kind 6, a library internal nothing builds); only its names are used.
package compose.foundation

import compose.ui.layout.LayoutCoordinatesHolder
import compose.ui.node.ReceiverCallback

abstract class BringIntoViewNode {
    abstract val t: Container

    abstract class Container {
        abstract val B: Long
        abstract fun O0(target: Target, size: Long): Long
    }

    abstract class Target {
        abstract fun h(offset: Long): Any?
    }

    companion object {
        @JvmStatic
        fun K0(node: BringIntoViewNode, element: LayoutCoordinatesHolder, selection: ReceiverCallback): Target? = throw UnsupportedOperationException("a library internal the code doesn't give")
    }
}
