package app.ui.notes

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
    constructor(receiver: (Any?) -> Any?, argument: String, state: e0.MutableState<Any?>) :
        this(state, receiver, argument, 13)

    /**
     * Builds case 11, storing the values in the primary order (state, receiver, argument).
     */
    constructor(receiver: TackApp, state: e0.MutableState<Any?>, argument: e0.MutableState<Any?>) :
        this(state, receiver, argument, 11)

    /**
     * Builds case 7.
     */
    constructor(state: e0.s_2, receiver: f0.a_2, argument: e0.B0_2, extra: e0.Z_2) :
        this(state, receiver, argument, 7)

    /**
     * Each case casts state, receiver and argument to its own types, so they must match the
     * caseIndex they were built with.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> run {
                val selectedItemState = state as e0.MutableState<Any?>
                val offsetState = receiver as e0.e0_2
                val offsetAnimatable = argument as e0.e0_2
                selectedItemState.value = null
                setOffset(offsetState, 0f)
                offsetAnimatable.i(0f)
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
                val viewModelScope = state as g5.z_2
                val tack0 = receiver as TackApp
                val qrCode = argument as String
                g5.B_2.x(viewModelScope, null, null, AppStringJob(tack0, qrCode, null, 0), 3)
                Unit
            }
            3 -> run {
                val showEditorialId = state as e0.F_2<*>
                val snackbarHostState = receiver as LazyListScrollState
                val currentNote = argument as LazyListItemProvider
                val value = showEditorialId.value as ListScope
                val helper = NearestRange(snackbarHostState.measuredItems.rangeState.value as a5.d_2, value)
                LazyListMeasuredItems(snackbarHostState, value, currentNote, helper)
            }
            4 -> run {
                val tack1 = state as TackApp
                val res = receiver as Note
                val currentNote = argument as Collaborator
                // Launched on appScope rather than a screen scope.
                g5.B_2.x(tack1.appScope, null, null, CollaboratorJob(tack1, res, currentNote, null, 5), 3)
                Unit
            }
            5 -> run {
                val searchVm = state as y5.f_2
                val loadedItems = receiver as y5.m_2
                val currentQuery = argument as y5.a_2
                // Throws NullPointerException if b is null.
                val repo = searchVm.b!!
                val list = loadedItems.a()
                repo.j(currentQuery.h.d, list)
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
                        y.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // The xor flips bit 63 and bit 31, the sign bits of both packed floats, which
                    // negates x and y. For example, (10, -4) becomes (-10, 4).
                    saveper.h(container.O0(saveper, container.B) xor 0x8000000080000000UL.toLong())
                } else {
                    null
                }
            }
            7 -> run {
                val selection = state as e0.s_2
                val content = receiver as f0.a_2
                val outerRed = argument as e0.B0_2
                // Every field changed below is put back by the finally blocks, in reverse order,
                // even when the body throws.
                val helper = selection.M; val oldReceiver = helper.b
                try {
                    helper.b = content
                    val oldR = selection.G
                    val oldMask = selection.o_3
                    val oldConstructor = selection.v
                    selection.o_3 = null
                    selection.v = null
                    try {
                        selection.G = outerRed
                        val oldB = helper.e
                        try {
                            helper.e = false
                            throw NullPointerException()
                        } finally {
                            helper.e = oldB
                        }
                    } finally {
                        selection.G = oldR
                        selection.o_3 = oldMask
                        selection.v = oldConstructor
                    }
                } finally {
                    helper.b = oldReceiver
                }
            }
            8 -> run {
                val verticalDrawers = state as e0.a_2?
                val list = receiver as e0.F0_2
                val item = argument as f0.K_2
                val scrollDy = verticalDrawers
                if (scrollDy != null) {
                    val fingerX = list.c(scrollDy)
                    list.a(fingerX - list.t)
                }
                val visibleLines = list.t
                val scrollDepth = app.widget.action.B0_2.g(list, null, visibleLines, null)
                val firstVisible = (H4.l_2.o0(scrollDepth) as p0.a_2?)?.a
                var safeLineEnd: List<*> = item.a(firstVisible)
                if (firstVisible != null && safeLineEnd.isNotEmpty()) {
                    val subRangeSelection = H4.l_2.g0(safeLineEnd) as p0.a_2
                    val theme = H4.l_2.e0(safeLineEnd)
                    safeLineEnd = H4.l_2.r0(
                        Z2.u_2.H(
                            p0.a_2(null, firstVisible),
                        ),
                        theme,
                    )
                }
                val outerEnd = H4.l_2.r0(scrollDepth, safeLineEnd)
                outerEnd
            }
            9 -> run {
                val safeContainer = state as v.g_2
                val stepIterator = receiver as v.Q0_2
                val width = argument as v.c_2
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
                    val rootStart = (moveArray.f[size] as v.f_2).a.invoke() as androidx.compose.ui.geometry.Rect?
                    if (rootStart != null && !safeContainer.M0(rootStart, safeContainer.B)) {
                        break
                    }
                    val subspaceDelta = height.a
                    (subspaceDelta.k(subspaceDelta.h - 1) as v.f_2).b.g(Unit)
                }
                // z is cleared only once the rectangle from L0 is fully visible.
                if (safeContainer.z) {
                    val stepEnd = safeContainer.L0()
                    val containerLegacy = stepEnd != null && safeContainer.M0(stepEnd, safeContainer.B)
                    if (containerLegacy) {
                        safeContainer.z = false
                    }
                }
                stepIterator.e = v.g_2.K0(safeContainer, width)
                Unit
            }
            10 -> run {
                val isSearchMode = state as e0.MutableState<Boolean>
                val showEditorialId = receiver as e0.MutableState<Any?>
                val activeCollaborator = argument as e0.MutableState<Boolean>
                // Entering or leaving search mode also clears the shown id and the collaborator
                // flag.
                isSearchMode.value = isSearchMode.value.not()
                showEditorialId.value = null
                activeCollaborator.value = false
                Unit
            }
            11 -> run {
                val app = receiver as TackApp
                val selectionActive = state as e0.MutableState<Boolean>
                val selectedNoteIds = argument as e0.MutableState<Any?>
                selectionActive.value = false
                // Copied before the selection is replaced, so the job receives the ids selected at
                // this moment.
                val idsToSkip = H4.l_2.D0(selectedNoteIds.value as Set<*>)
                selectedNoteIds.value = H4.t_2.f
                g5.B_2.x(app.appScope, null, null, NoteListJob(app, idsToSkip, null, 23), 3)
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
                val mSelectionVisible = state as e0.MutableState<Boolean>
                // The selection is hidden before onFilterChange runs.
                mSelectionVisible.value = false
                onFilterChange(outerInsideIterator)
                Unit
            }
        }
    }
}
