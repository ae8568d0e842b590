package app.ui.notes

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Collaborator
import com.velvedor.app.data.remote.Note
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
                val drawerCollaborator = argument as F.c_2
                // Throws IndexOutOfBoundsException if k() is outside the list.
                onCollaboratorClick(collaborators[drawerCollaborator.k()])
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
                val showEditorialId = state as State<*>
                val snackbarHostState = receiver as B.A_2
                val currentNote = argument as B.d_2
                val value = showEditorialId.value as B.i
                val helper = D.h0_2(snackbarHostState.e.f.value as a5.d_2, value)
                B.l_2(snackbarHostState, value, currentNote, helper)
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
                val ctx = state as G.f_2
                val elem = receiver as P0.j0_2
                val outerSelection = argument as J0.d_2
                // Returns null when K0 yields nothing.
                val saveper = G.f_2.K0(ctx, elem, outerSelection)
                if (saveper != null) {
                    val container = ctx.t
                    if (m1.l_2.a(container.B, 0L)) {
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
                val scrollDepth = app.widget.action.B0_2.g(list, null, visibleLines, null)
                val firstVisible = (H4.l_2.o0(scrollDepth) as compose.KeyedAnchor?)?.anchor
                var safeLineEnd: List<*> = item.after(firstVisible)
                if (firstVisible != null && safeLineEnd.isNotEmpty()) {
                    val subRangeSelection = H4.l_2.g0(safeLineEnd) as compose.KeyedAnchor
                    val theme = H4.l_2.e0(safeLineEnd)
                    safeLineEnd = H4.l_2.r0(
                        Z2.u_2.H(
                            compose.KeyedAnchor(null, firstVisible),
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
                    val rootStart = (moveArray.f[size] as v.f_2).a.invoke() as w0.c_2?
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
                val mSelectionVisible = state as MutableState<Boolean>
                // The selection is hidden before onFilterChange runs.
                mSelectionVisible.value = false
                onFilterChange(outerInsideIterator)
                Unit
            }
        }
    }
}
