/*
 * A Compose node that joins drag-and-drop through previous and next links, where dispatchMoved
 * sets next to the descendant target currently under the pointer. dispatchMoved finds that target
 * by testing the current next with DragGeometry, or by searching descendants with a
 * DragEnterVisitor, and sends enter, move and exit calls as it changes. The other dispatch methods
 * only forward the event along previous or next. Detaching clears both links, and size keeps the
 * latest value from onResized.
 */
package dragdrop

import androidx.compose.ui.draganddrop.DragAndDropEvent
import kotlin.jvm.internal.Ref
import modifier.BaseNode
import node.KeyedNode
import androidx.compose.ui.node.traverseDescendants
import node.SizeAwareNode
import shared.DragEnterVisitor
import support.DragGeometry
import support.DragPositions

class DragTargetNode :
    BaseNode(),
    KeyedNode,
    SizeAwareNode {
    var previous: DragTargetNode? = null
    var next: DragTargetNode? = null

    var size: Long = 0
    override fun onDetached() {
        previous = null
        next = null
    }

    /**
     * Forwards to next if set, else to previous; with both links null the drop reports false.
     */
    fun dispatchDrop(e: DragAndDropEvent): Boolean {
        val c = next
        return if (c == null) {
            val p = previous
            if (p == null) {
                false
            } else {
                p.dispatchDrop(e)
            }
        } else {
            c.dispatchDrop(e)
        }
    }

    fun dispatchStarted(e: DragAndDropEvent) {
        val c = previous
        if (c == null) {
            next?.dispatchStarted(e)
        } else {
            c.dispatchStarted(e)
        }
    }

    fun dispatchExited(e: DragAndDropEvent) {
        val next = next
        val prev = this.previous
        prev?.dispatchExited(e)
        next?.dispatchExited(e)
        // Clearing next means the following dispatchMoved treats any child it finds as newly
        // entered.
        this.next = null
    }

    fun dispatchEntered(e: DragAndDropEvent) {
        val prev = previous
        if (prev == null) {
            next?.dispatchEntered(e)
        } else {
            prev.dispatchEntered(e)
        }
    }

    fun dispatchMoved(e: DragAndDropEvent) {
        val next = next
        var newNext: DragTargetNode?
        newNext = if (next != null &&
            DragGeometry.contains(
                next,
                DragPositions.positionOf(e)
            )
        ) {
            next
        } else {
            // A node that is not attached skips the descendant search and treats the pointer as
            // over no child.
            if (host.attached) {
                val insideObject = Ref.ObjectRef<KeyedNode?>()
                traverseDescendants(
                    DragEnterVisitor(
                        insideObject,
                        this,
                        e,
                        10
                    )
                )
                insideObject.element as DragTargetNode?
            } else {
                null
            }
        }

        if (newNext != null && next == null) {
            // a child target is now under the pointer
            newNext.dispatchEntered(e)
            newNext.dispatchMoved(e)
            previous?.dispatchExited(e)
        } else if (newNext == null && next != null) {
            // the child target is no longer under the pointer
            previous?.dispatchEntered(e)
            previous?.dispatchMoved(e)
            next.dispatchExited(e)
        } else if (newNext != next) {
            // the pointer moved from one child target to another
            newNext?.dispatchEntered(e)
            newNext?.dispatchMoved(e)
            next?.dispatchExited(e)
        } else if (newNext != null) {
            // still over the same child target
            newNext.dispatchMoved(e)
        } else {
            // no child target under the pointer
            previous?.dispatchMoved(e)
        }

        // Stored after the calls so the next move compares against the child found this time.
        this.next = newNext
    }

    override fun traversalKey(): Any = DragTraversalKey

    override fun onResized(size: Long) {
        this.size = size
    }
}
