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

// Several no-argument callbacks share this class; caseIndex selects the one that runs.
class ScreenActions(
    val state: Any?,
    val receiver: Any?,
    val argument: Any?,
    val caseIndex: Int,
) : () -> Any? {

    /**
     * Builds case 13, storing the values in the primary order (state, receiver, argument).
     */
    constructor(receiver: (Any?) -> Any?, argument: String, state: MutableState<Any?>) :
        this(state, receiver, argument, 13)

    /**
     * Builds case 11, storing the values in the primary order (state, receiver, argument).
     */
    constructor(receiver: TackApp, state: MutableState<Any?>, argument: MutableState<Any?>) :
        this(state, receiver, argument, 11)

    /**
     * Builds case 7.
     */
    constructor(state: compose.ComposerFields, receiver: compose.ChangeList, argument: compose.RecomposeScopeHolder, extra: compose.Invalidation) :
        this(state, receiver, argument, 7)

    /**
     * Each case casts state, receiver and argument to its own types, so they must match the
     * caseIndex they were built with.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> run {
                val selectedItemState = state as MutableState<Any?>
                val offsetState = receiver as MutableFloatState
                val offsetAnimatable = argument as MutableFloatState
                selectedItemState.value = null
                setOffset(offsetState, 0f)
                offsetAnimatable.floatValue = 0f
                Unit
            }
            1 -> run {
                val onCollaboratorClick = state as (Any?) -> Any?
                val collaborators = receiver as ArrayList<*>
                val drawerCollaborator = argument as DefaultPagerState
                // Throws IndexOutOfBoundsException if k() is outside the list.
                onCollaboratorClick(collaborators[drawerCollaborator.currentPage])
                Unit
            }
            2 -> {
                val viewModelScope = state as kotlinx.coroutines.CoroutineScope
                val tack0 = receiver as TackApp
                val qrCode = argument as String
                viewModelScope.launch(block = AppStringJob(tack0, qrCode, null, 0))
                Unit
            }
            3 -> run {
                val showEditorialId = state as State<*>
                val snackbarHostState = receiver as LazyListScrollState
                val currentNote = argument as LazyListItemProvider
                val value = showEditorialId.value as ListScope
                val helper = NearestRange(snackbarHostState.measuredItems.rangeState.value as IntRange, value)
                LazyListMeasuredItems(snackbarHostState, value, currentNote, helper)
            }
            4 -> run {
                val tack1 = state as TackApp
                val res = receiver as Note
                val currentNote = argument as Collaborator
                // Launched on appScope rather than a screen scope.
                tack1.appScope.launch(block = CollaboratorJob(tack1, res, currentNote, null, 5))
                Unit
            }
            5 -> run {
                val searchVm = state as search.SearchSource
                val loadedItems = receiver as search.LoadedItems
                val currentQuery = argument as search.SearchQuery
                // Throws NullPointerException if b is null.
                val repo = searchVm.repository!!
                val list = loadedItems.items()
                repo.put(currentQuery.key.value, list)
            }
            6 -> run {
                val ctx = state as BringIntoViewNode
                val elem = receiver as LayoutCoordinatesHolder
                val outerSelection = argument as ReceiverCallback
                // Returns null when K0 yields nothing.
                val saveper = BringIntoViewNode.K0(ctx, elem, outerSelection)
                if (saveper != null) {
                    val container = ctx.t
                    if (container.B == 0L) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // The xor flips bit 63 and bit 31, the sign bits of both packed floats, which
                    // negates x and y. For example, (10, -4) becomes (-10, 4).
                    saveper.h(container.O0(saveper, container.B) xor 0x8000000080000000UL.toLong())
                } else {
                    null
                }
            }
            7 -> run {
                val selection = state as compose.ComposerFields
                val content = receiver as compose.ChangeList
                val outerRed = argument as compose.RecomposeScopeHolder
                // Every field changed below is put back by the finally blocks, in reverse order,
                // even when the body throws.
                val helper = selection.changes; val oldReceiver = helper.changeList
                try {
                    helper.changeList = content
                    val oldR = selection.scopeHolder
                    val oldMask = selection.firstCleared
                    val oldConstructor = selection.secondCleared
                    selection.firstCleared = null
                    selection.secondCleared = null
                    try {
                        selection.scopeHolder = outerRed
                        val oldB = helper.flag
                        try {
                            helper.flag = false
                            throw NullPointerException()
                        } finally {
                            helper.flag = oldB
                        }
                    } finally {
                        selection.scopeHolder = oldR
                        selection.firstCleared = oldMask
                        selection.secondCleared = oldConstructor
                    }
                } finally {
                    helper.changeList = oldReceiver
                }
            }
            8 -> run {
                val verticalDrawers = state as compose.Anchor?
                val list = receiver as compose.SlotWriter
                val item = argument as compose.Anchors
                val scrollDy = verticalDrawers
                if (scrollDy != null) {
                    val fingerX = list.anchorIndex(scrollDy)
                    list.advanceBy(fingerX - list.currentSlot)
                }
                val visibleLines = list.currentSlot
                val scrollDepth = app.widget.action.TextCalls.movedSlots(list, null, visibleLines, null)
                val firstVisible = (scrollDepth.lastOrNull() as compose.KeyedAnchor?)?.anchor
                var safeLineEnd: List<*> = item.after(firstVisible)
                if (firstVisible != null && safeLineEnd.isNotEmpty()) {
                    val subRangeSelection = safeLineEnd.first() as compose.KeyedAnchor
                    val theme = safeLineEnd.drop(1)
                    safeLineEnd = listOf(
                        compose.KeyedAnchor(null, firstVisible),
                    ) + theme
                }
                val outerEnd = scrollDepth + safeLineEnd
                outerEnd
            }
            9 -> run {
                val safeContainer = state as compose.foundation.MutationNode
                val stepIterator = receiver as compose.foundation.MutationSource
                val width = argument as compose.foundation.MutationBlock
                val height = safeContainer.x
                // Resume queued requests whose rectangles are already fully visible.
                while (true) {
                    val moveArray = height.a
                    var size = moveArray.h
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val rootStart = (moveArray.f[size] as compose.foundation.BringIntoViewRequest).rectangle.invoke() as androidx.compose.ui.geometry.Rect?
                    if (rootStart != null && !safeContainer.M0(rootStart, safeContainer.B)) {
                        break
                    }
                    val subspaceDelta = height.a
                    (subspaceDelta.k(subspaceDelta.h - 1) as compose.foundation.BringIntoViewRequest).continuation.resume(Unit)
                }
                // z is cleared only once the rectangle from L0 is fully visible.
                if (safeContainer.z) {
                    val stepEnd = safeContainer.L0()
                    val containerLegacy = stepEnd != null && safeContainer.M0(stepEnd, safeContainer.B)
                    if (containerLegacy) {
                        safeContainer.z = false
                    }
                }
                stepIterator.rectangle = compose.foundation.MutationNode.K0(safeContainer, width)
                Unit
            }
            10 -> run {
                val isSearchMode = state as MutableState<Boolean>
                val showEditorialId = receiver as MutableState<Any?>
                val activeCollaborator = argument as MutableState<Boolean>
                // Entering or leaving search mode also clears the shown id and the collaborator
                // flag.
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
                // Copied before the selection is replaced, so the job receives the ids selected at
                // this moment.
                val idsToSkip = (selectedNoteIds.value as Set<*>).toList()
                selectedNoteIds.value = emptySet<Any?>()
                app.appScope.launch(block = NoteListJob(app, idsToSkip, null, 23))
                Unit
            }
            12 -> run {
                val onMessageClick = state as (Any?) -> Any?
                val snackbarData = receiver as FilterState
                val currentChat = argument as FilterItem
                val prevChat = snackbarData.selection
                onMessageClick(
                    snackbarData.copy(
                        selection = if (prevChat?.id == currentChat.id) null else currentChat,
                    ),
                )
                Unit
            }
            else -> run {
                val onFilterChange = receiver as (Any?) -> Any?
                val outerInsideIterator = argument as String
                val mSelectionVisible = state as MutableState<Boolean>
                // The selection is hidden before onFilterChange runs.
                mSelectionVisible.value = false
                onFilterChange(outerInsideIterator)
                Unit
            }
        }
    }
}
