/*
 * Receives platform drag events for a view and passes them, wrapped as Compose DragAndDropEvents,
 * into a tree of DragTargetNode rooted at rootDragNode. On start, a DragStartVisitor is applied to
 * the root and, if it continues traversal, to the root's descendants. Its flag becomes the return
 * value, and then every node in interestedNodes is told the drag started. Drop, enter, exit and
 * location events go only to the root, which forwards them along its links. On end, a
 * DragEndVisitor walks the tree and interestedNodes is emptied.
 */
package dragdrop

import android.view.DragEvent
import android.view.View
import compose.ui.draganddrop.DragAndDropModifier
import androidx.collection.ArraySet
import androidx.compose.ui.draganddrop.DragAndDropEvent
import handlers.DragEndVisitor
import kotlin.jvm.internal.Ref
import androidx.compose.ui.node.traverseDescendants
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import traversal.DragStartVisitor

class AndroidDragListener :
    View.OnDragListener,
    DragAndDropManager {
    val rootDragNode = DragTargetNode()
    val interestedNodes = ArraySet<DragTargetNode>(0)

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val dragEvent = DragAndDropEvent(event)
        val rootDragNode = rootDragNode
        val interestedNode = interestedNodes
        return when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                val consumed = Ref.BooleanRef()
                val visitor = DragStartVisitor(dragEvent, rootDragNode, consumed)
                if (visitor.invoke(rootDragNode) == TraverseDescendantsAction.ContinueTraversal) {
                    rootDragNode.traverseDescendants(visitor)
                }
                // Returning false from ACTION_DRAG_STARTED tells Android that this view wants no
                // further events for this drag.
                consumed.element.also {
                    for (node in interestedNode) {
                        node.dispatchStarted(dragEvent)
                    }
                }
            }

            DragEvent.ACTION_DROP -> {
                rootDragNode.dispatchDrop(dragEvent)
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                rootDragNode.dispatchEntered(dragEvent)
                false
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                rootDragNode.dispatchExited(dragEvent)
                false
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                val visitor = DragEndVisitor(3, dragEvent)
                if (visitor.invoke(rootDragNode) == TraverseDescendantsAction.ContinueTraversal) {
                    rootDragNode.traverseDescendants(visitor)
                }
                interestedNode.clear()
                false
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                rootDragNode.dispatchMoved(dragEvent)
                false
            }
            else -> false
        }
    }

    val modifier: DragAndDropModifier =
        DragAndDropModifier(this)
}
