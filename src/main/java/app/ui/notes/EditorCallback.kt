/*
 * Bundles several unrelated editor and list callbacks into one two-argument function object whose
 * behavior is picked by mode. Every public constructor funnels into the private one; the first
 * drops its flags, and the third fixes mode 3 and stores hint in state. invoke casts the stored
 * fields and the two call arguments to the types its mode expects. Mode 0 splits a checklist line
 * into new items, and mode 2 emits a column holding a time picker and a past-time warning. The
 * other modes hand a Composer and fresh change flags to a composable elsewhere, and a wrong type
 * for a mode fails at its cast.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class) // Composer.consume, compoundKeyHash

package app.ui.notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.repository.UuidGenerator
import app.setup.AppScreensKt
import app.ui.list.NoteListKt
import compose.foundation.FoundationInternals
import compose.foundation.layout.ColumnMeasurePolicy
import compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import compose.ui.ComposeUiNodes
import compose.updateChangedFlags
import compose.ui.layout.SubcomposeSlot
import ui.theme.AppColors
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.ChecklistItem
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The five fields are untyped; what each one holds depends entirely on mode, as the casts in
 * invoke show.
 */
class EditorCallback private constructor(
    val mode: Int,
    val item: Any?,
    val items: Any?,
    val onResult: Any?,
    val state: Any?
) : Function2<Any?, Any?, Unit> {

    /**
     * flags is accepted and discarded; mode, item, items, onResult and state pass through
     * unchanged.
     */
    constructor(flags: Int, mode: Int, item: Any?, items: Any?, onResult: Any?, state: Any?) :
        this(mode, item, items, onResult, state)

    /**
     * Takes the same fields as the primary constructor, with mode moved to the end and state typed
     * as MutableState.
     */
    constructor(item: Any?, items: Any?, onResult: Any?, state: MutableState<Any?>, mode: Int) :
        this(mode, item, items, onResult, state)

    /**
     * Builds a mode 3 callback: title goes to item, initial to items, onChange to onResult and
     * hint to state, which matches how branch 3 reads them back; flags is ignored.
     */
    constructor(title: String, hint: String, initial: List<String>, onChange: (List<String>) -> Unit, flags: Int) :
        this(3, title, initial, onChange, hint)

    /**
     * p1 is the edited text in mode 0 and a Composer in every other mode; p2 is the list of split
     * lines in mode 0, the changed bitmask in mode 2, and unused elsewhere.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                // Splits one checklist line: each string in lines becomes a new item with a fresh
                // id and the parent's indent, and the edited text replaces the parent's own text.
                val parentItem = item as ChecklistItem
                val currentItems = items as List<ChecklistItem>
                val onItemsChanged = onResult as (List<ChecklistItem>) -> Unit
                val focusState = state as MutableState<Any?>
                val editedText = p1 as String
                val lines = p2 as List<String>
                val newChildren = lines.map { t ->
                    ChecklistItem(
                        id = UuidGenerator.newUuid(),
                        text = t,
                        indent = parentItem.indent
                    )
                }
                // replace the parent line's text and insert the new lines right after it
                val parentIdx = currentItems.indexOfFirst { it.id == parentItem.id }
                // For items [A, B, C] with parent B at index 1 and lines ["x", "y"], insertAt is 2
                // and the result is [A, B', x, y, C].
                val insertAt = parentIdx + 1
                val newList = currentItems.toMutableList().apply {
                    this[parentIdx] = parentItem.copy(text = editedText)
                    addAll(insertAt, newChildren)
                }
                // The new list reaches the caller only through onItemsChanged; currentItems is
                // copied by toMutableList, not modified.
                onItemsChanged(newList)
                // Focus moves to the last inserted item, y in the example; with no lines only the
                // parent's text changes and focus is left alone.
                newChildren.lastOrNull()?.let { last ->
                    focusState.value = FocusTarget(last.id, true)
                }
            }
            1 -> {
                val label = item as String
                val current = items as String
                val onChange = onResult as (String) -> Unit
                val onPick = state as (String) -> Unit
                val composer = p1 as Composer
                // Rendering is delegated with the stored values and fresh change flags; p2 is not
                // used in this mode.
                NoteEditorKt.renderColorPicker(
                    label,
                    current,
                    onChange,
                    onPick,
                    composer,
                    updateChangedFlags(1)
                )
            }
            2 -> {
                val timeState = item as compose.material.TimePickerStateHolder
                val zone = items as ZoneId
                val colors = onResult as AppColors
                val dateState = state as MutableState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                // When this check is false, nothing below is emitted and composer.skipToGroupEnd() runs
                // instead.
                if ((changed and 3) != 2 || !composer.skipping) {
                    // column holding the time picker and the warning text
                    val measurePolicy = ColumnMeasurePolicy.of(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    // The key hash, composition locals and modifier are gathered before the node
                    // starts so they can be applied to it below.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = compose.ui.ComposedModifiers.materializeModifier(composer, androidx.compose.ui.Modifier)
                    val factory = ComposeUiNodes.Constructor
                    composer.startReusableNode()
                    // A new layout node is created only while the composer is inserting; on
                    // recomposition the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    compose.RuntimeCalls.set(ComposeUiNodes.SetMeasurePolicy, composer, measurePolicy)
                    compose.RuntimeCalls.set(ComposeUiNodes.SetResolvedCompositionLocals, composer, localMap)
                    val setKeyHash = ComposeUiNodes.SetCompositeKeyHash
                    // The key hash is written on first insertion or when it differs from the
                    // remembered value, so an unchanged hash causes no update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        compose.NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    compose.RuntimeCalls.set(ComposeUiNodes.SetModifier, composer, modifier)
                    // The picker is emitted first inside the column, so any warning text appears
                    // below it.
                    compose.material.MaterialTimePicker.timePicker(timeState, null, null, 0, composer, 0)
                    // warn when the chosen date and time is not in the future
                    if (!ZonedDateTime.of(
                            LocalDateTime.of(dateState.value as LocalDate, LocalTime.of(timeState.hour(), timeState.minute())),
                            zone
                        ).isAfter(ZonedDateTime.now(zone))
                    ) {
                        // isAfter is strict, so a time equal to now also warns. timeState.hour() and
                        // minute() go to LocalTime.of as hour and minute, and both sides are read in
                        // zone.
                        composer.startReplaceGroup(-1738395955)
                        compose.material.MaterialText.text(
                            "That time has passed. Pick a later one.", null, colors.error, 0L, null, 0L, null, null, 0L,
                            0, false, 0, 0, (composer.consume(compose.material.MaterialLocals.typography) as compose.material.TypographyStyles).bodyMedium, composer, 6, 0, 65530
                        )
                    } else {
                        // Both branches pass their own constant to startReplaceGroup before the shared endReplaceGroup()
                        // below; keep that pairing when changing either branch.
                        composer.startReplaceGroup(-1750319485)
                    }
                    composer.endReplaceGroup()
                    // endNode closes the node begun by startReusableNode, after the replace group
                    // has ended.
                    composer.endNode()
                } else {
                    // Skipping leaves the previously emitted column and its contents in place.
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val title = item as String
                val hint = state as String
                val initial = items as List<String>
                val onChange = onResult as (List<String>) -> Unit
                val composer = p1 as Composer
                // hint is read from state and initial from items, the slots the mode 3 constructor
                // fills.
                AppScreensKt.ItemsScreen(
                    title,
                    hint,
                    initial,
                    onChange,
                    composer,
                    updateChangedFlags(391)
                )
            }
            4 -> {
                val onClick = item as () -> Unit
                val modifier = items as androidx.compose.ui.Modifier
                val spec = onResult as SubcomposeSlot
                val host = state as LazyLayoutMeasurePolicy
                val composer = p1 as Composer
                // The stored click handler, modifier and the two layout objects are passed through
                // in order with fresh change flags.
                FoundationInternals.a(
                    onClick,
                    modifier,
                    spec,
                    host,
                    composer,
                    updateChangedFlags(1)
                )
            }
            else -> {
                // Any mode other than 0 to 4 lands here and renders the note list with the app,
                // the notes and the sync and settings handlers.
                val app = item as TackApp
                val notes = items as ArrayList<Any?>
                val onSync = onResult as () -> Unit
                val onGotoSettings = state as () -> Unit
                val composer = p1 as Composer
                NoteListKt.noteList(
                    app,
                    notes,
                    onSync,
                    onGotoSettings,
                    composer,
                    updateChangedFlags(3457)
                )
            }
        }
    }
}
