/*
 * Groups no-argument callbacks for the notes screens into one invokable object. The primary
 * constructor stores three untyped values and an index, and invoke casts those values to whatever
 * types the chosen branch needs. The secondary constructors fix the index for three of the
 * branches and place their arguments into the shared fields. The branches reset drag, search and
 * selection state, launch jobs on coroutine scopes, update filter and search results, or work with
 * list, layout and composition helpers. A value of the wrong type for the chosen branch fails at
 * its cast with ClassCastException.
 */
package app.ui.notes

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Collaborator
import com.velvedor.app.data.remote.Note
import compose.foundation.BringIntoViewNode
import compose.foundation.lazy.LazyListItemProvider
import compose.foundation.lazy.LazyListMeasuredItems
import compose.foundation.lazy.LazyListScrollState
import compose.foundation.lazy.ListScope
import compose.foundation.lazy.layout.NearestRange
import compose.foundation.pager.DefaultPagerState
import compose.ui.layout.LayoutCoordinatesHolder
import compose.ui.node.ReceiverCallback
import filters.FilterState
import jobs.NoteListJob
import model.FilterItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

// Several no-argument callbacks share this class; caseIndex selects the one that runs.
class ScreenActions(
    val state: Any?,
    val receiver: Any?,
    val argument: Any?,
    val caseIndex: Int,
) : () -> Any? {

    /**
     * Index 13 matches no numbered branch, so it reaches the else branch. That branch reads the
     * callback from receiver, the text from argument and the visibility flag from state.
     */
    constructor(receiver: (Any?) -> Any?, argument: String, state: MutableState<Any?>) :
        this(state, receiver, argument, 13)

    /**
     * The arguments are swapped into place: the app object is stored as receiver and the selection
     * flag as state, which is the order branch 11 casts them in.
     */
    constructor(receiver: TackApp, state: MutableState<Any?>, argument: MutableState<Any?>) :
        this(state, receiver, argument, 11)

    constructor(state: compose.ComposerFields, receiver: compose.ChangeList, argument: compose.RecomposeScopeHolder, extra: compose.Invalidation) :
        this(state, receiver, argument, 7)

    /**
     * Each call casts the fields again, so one instance can be invoked many times. Most branches
     * return Unit, while branches 3, 5, 6 and 8 return the value of their last expression.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> run {
                val selectedItemState = state as MutableState<Any?>
                val offsetState = receiver as MutableFloatState
                val offsetAnimatable = argument as MutableFloatState
                // This is the same reset that ends a swipe in ChecklistSwipeAction: the selection
                // is cleared, the vertical offset goes through setOffset, and the other offset is
                // written directly.
                selectedItemState.value = null
                setOffset(offsetState, 0f)
                offsetAnimatable.floatValue = 0f
                Unit
            }
            1 -> run {
                val onCollaboratorClick = state as (Any?) -> Any?
                val collaborators = receiver as ArrayList<*>
                val pagerState = argument as DefaultPagerState
                // Throws IndexOutOfBoundsException if currentPage() is outside the list.
                onCollaboratorClick(collaborators[pagerState.currentPage])
                Unit
            }
            2 -> {
                val viewModelScope = state as CoroutineScope
                val app = receiver as TackApp
                val text = argument as String
                // launch returns at once without waiting, so this callback returns before the job
                // has run.
                viewModelScope.launch(block = AppStringJob(app, text, null, 0))
                Unit
            }
            3 -> run {
                val scopeState = state as State<*>
                val scrollState = receiver as LazyListScrollState
                val itemProvider = argument as LazyListItemProvider
                val scope = scopeState.value as ListScope
                // The range is built from the measured index range and the list scope as they are
                // when the call is made, so each call uses the latest measurement.
                val nearestRange = NearestRange(scrollState.measuredItems.rangeState.value as IntRange, scope)
                LazyListMeasuredItems(scrollState, scope, itemProvider, nearestRange)
            }
            4 -> run {
                val app = state as TackApp
                val note = receiver as Note
                val collaborator = argument as Collaborator
                // The job is launched on the app's appScope and is not awaited.
                app.appScope.launch(block = CollaboratorJob(app, note, collaborator, null, 5))
                Unit
            }
            5 -> run {
                val source = state as search.SearchSource
                val loadedItems = receiver as search.LoadedItems
                val query = argument as search.SearchQuery
                // Throws NullPointerException if repository is null.
                val repo = source.repository!!
                val list = loadedItems.items()
                repo.put(query.key.value, list)
            }
            6 -> run {
                val node = state as BringIntoViewNode
                val coordinates = receiver as LayoutCoordinatesHolder
                val callback = argument as ReceiverCallback
                val target = BringIntoViewNode.K0(node, coordinates, callback)
                if (target != null) {
                    val container = node.t
                    if (container.B == 0L) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    target.h(container.O0(target, container.B) xor 0x8000000080000000UL.toLong())
                } else {
                    null
                }
            }
            7 -> run {
                val composer = state as compose.ComposerFields
                val changeList = receiver as compose.ChangeList
                val scopeHolder = argument as compose.RecomposeScopeHolder
                // Every field swapped below is restored in a finally block, in the reverse order
                // of setting. The change list, scope holder, both cleared values and the flag
                // therefore get their old values back even when the inner body throws.
                val changes = composer.changes; val oldChangeList = changes.changeList
                try {
                    changes.changeList = changeList
                    val oldScopeHolder = composer.scopeHolder
                    val oldFirstCleared = composer.firstCleared
                    val oldSecondCleared = composer.secondCleared
                    composer.firstCleared = null
                    composer.secondCleared = null
                    try {
                        composer.scopeHolder = scopeHolder
                        val oldFlag = changes.flag
                        try {
                            changes.flag = false
                            throw NullPointerException()
                        } finally {
                            changes.flag = oldFlag
                        }
                    } finally {
                        composer.scopeHolder = oldScopeHolder
                        composer.firstCleared = oldFirstCleared
                        composer.secondCleared = oldSecondCleared
                    }
                } finally {
                    changes.changeList = oldChangeList
                }
            }
            8 -> run {
                val anchor = state as compose.Anchor?
                val writer = receiver as compose.SlotWriter
                val anchors = argument as compose.Anchors
                val start = anchor
                if (start != null) {
                    val index = writer.anchorIndex(start)
                    // The advance is relative to the current slot. For example, an anchor at slot
                    // 12 with the writer at slot 5 advances by 7.
                    writer.advanceBy(index - writer.currentSlot)
                }
                val slot = writer.currentSlot
                val before = app.widget.action.TextCalls.movedSlots(writer, null, slot, null)
                val lastAnchor = (before.lastOrNull() as compose.KeyedAnchor?)?.anchor
                var after: List<*> = anchors.after(lastAnchor)
                // Where the two lists meet at lastAnchor, the first entry after it is replaced by
                // a new KeyedAnchor built from null and lastAnchor. For example, before ending at
                // A with after = [x, y, z] gives [KeyedAnchor(null, A), y, z].
                if (lastAnchor != null && after.isNotEmpty()) {
                    val first = after.first() as compose.KeyedAnchor
                    val rest = after.drop(1)
                    after = listOf(
                        compose.KeyedAnchor(null, lastAnchor),
                    ) + rest
                }
                // The result is the entries collected up to the writer's slot, followed by the
                // adjusted tail.
                val all = before + after
                all
            }
            9 -> run {
                val node = state as compose.foundation.MutationNode
                val source = receiver as compose.foundation.MutationSource
                val block = argument as compose.foundation.MutationBlock
                val pending = node.x
                // Resume queued requests whose rectangles are already fully visible.
                while (true) {
                    val requests = pending.a
                    var size = requests.h
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // The last request in the vector is removed and resumed only when its
                    // rectangle is null or passes node.M0. The loop therefore stops at the first
                    // request from the end that fails that check.
                    size--
                    val rect = (requests.f[size] as compose.foundation.BringIntoViewRequest).rectangle.invoke() as androidx.compose.ui.geometry.Rect?
                    if (rect != null && !node.M0(rect, node.B)) {
                        break
                    }
                    val queued = pending.a
                    (queued.k(queued.h - 1) as compose.foundation.BringIntoViewRequest).continuation.resume(Unit)
                }
                // Once the queue stops, the flag in node.z is cleared only if the rectangle from
                // node.L0 is non-null and passes the same M0 check.
                if (node.z) {
                    val focusedRect = node.L0()
                    val fullyVisible = focusedRect != null && node.M0(focusedRect, node.B)
                    if (fullyVisible) {
                        node.z = false
                    }
                }
                // This runs on every call, whether or not any request was resumed.
                source.rectangle = compose.foundation.MutationNode.K0(node, block)
                Unit
            }
            10 -> run {
                val isSearchMode = state as MutableState<Boolean>
                val showEditorialId = receiver as MutableState<Any?>
                val activeCollaborator = argument as MutableState<Boolean>
                // Search mode is flipped in either direction, and both of the other states are
                // cleared each time.
                isSearchMode.value = isSearchMode.value.not()
                showEditorialId.value = null
                activeCollaborator.value = false
                Unit
            }
            11 -> run {
                val app = receiver as TackApp
                val selectionActive = state as MutableState<Boolean>
                val selectedNoteIds = argument as MutableState<Any?>
                selectionActive.value = false
                // The ids are copied into a list before the state is emptied. The job therefore
                // gets the selection as it was when the action ran, while the state now holds an
                // empty set.
                val idsToSkip = (selectedNoteIds.value as Set<*>).toList()
                selectedNoteIds.value = emptySet<Any?>()
                app.appScope.launch(block = NoteListJob(app, idsToSkip, null, 23))
                Unit
            }
            12 -> run {
                val onFilterChange = state as (Any?) -> Any?
                val filterState = receiver as FilterState
                val item = argument as FilterItem
                val selected = filterState.selection
                onFilterChange(
                    filterState.copy(
                        selection = if (selected?.id == item.id) null else item,
                    ),
                )
                Unit
            }
            else -> run {
                val onFilterChange = receiver as (Any?) -> Any?
                val text = argument as String
                val selectionVisible = state as MutableState<Boolean>
                // The selection is hidden before the text is handed to the callback.
                selectionVisible.value = false
                onFilterChange(text)
                Unit
            }
        }
    }
}
