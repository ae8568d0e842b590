/*
 * Composes one card of the version history list by driving the Composer directly. For the version
 * at the given index it emits a rounded, colored column with three parts: a header row (edit date,
 * an optional editor name, and a restore text button unless the note is trashed), an optional
 * title, and then either up to 30 checklist rows or up to 40 body lines. Lines whose trimmed text
 * is not in checkedItems get LineHighlightColor. Each layout node goes through the same sequence:
 * read policy, key hash, locals and modifier, start a reusable node, create or reuse it, apply
 * four setters, emit children, end it. Keyed replace groups wrap every conditional branch so the
 * slot table lines up across recompositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // LayoutWeightElement is internal
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class) // Composer.consume, compoundKeyHash

package app.ui.versionhistory

import compose.material.MaterialText
import compose.material.MaterialButtons
import compose.material.TypographyStyles
import compose.material.MaterialLocals
import compose.material.MaterialIcon
import compose.text.TextStyleHolder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import app.ui.theme.NoteFonts
import app.ui.theme.NotePalette
import app.util.formatTimestamp
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.NoteVersion
import com.velvedor.app.data.remote.User
import compose.foundation.layout.ColumnMeasurePolicy
import compose.foundation.layout.RowMeasurePolicy
import compose.foundation.layout.SpacerAdapter
import compose.ui.ComposeUiNodes

import androidx.compose.ui.text.font.FontWeight
import app.widget.action.TextCalls
import app.widget.action.DrawCalls
import kotlinx.coroutines.CoroutineScope
import geometry.Graphics
import geometry.BoxedColor

import androidx.compose.material.icons.filled.CheckBoxOutlineBlank

/** Lambda body of the `items {}` block inside [VersionListContent]. */
class VersionItemContent(
    val versions: List<NoteVersion>,
    val palette: NotePalette,
    val app: TackApp,
    val noteId: String,
    val scope: CoroutineScope,
    val onVersionAction: () -> Any?,
    val hideCurrentUser: Boolean,
    val currentUser: State<User?>,
    val noteState: androidx.compose.runtime.State<Note?>,
    val enabledState: androidx.compose.runtime.MutableState<Boolean>,
    val checkedItems: Set<String>,
) : lambdas.LazyItemContent {

    /**
     * The lazy list passes the item scope, the index, the composer and the changed bitmask as
     * untyped arguments. The method emits the card for versions[index], or skips it when the
     * composer allows, and always returns Unit.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val itemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
        val index = (o2 as Number).toInt()
        val composer = o3 as Composer
        val changed = (o4 as Number).toInt()
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        // Mask 6 holds the itemScope bits; when the caller left them at zero the scope is compared
        // here, adding 4 if it changed and 2 if not.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Mask 0x30 does the same for index, adding 32 or 16. For example, with changed = 128 and
        // neither argument changed, dirty goes 130 then 146, so the card is skipped while
        // composer.skipping holds; if only index changed, dirty is 162, masked to 130, and the
        // card is recomposed.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skipped only when dirty masked with 0x93 equals 146: bits 2, 16 and 128 set
        // and bit 1 clear. Otherwise the card is emitted, else skipToGroupEnd runs.
        if ((dirty and 0x93) != 146 || !composer.skipping) {
            // index comes from an interval whose count is versions.size, so it lies in 0 until
            // versions.size.
            val version = versions[index]
            // Every startReplaceGroup below is closed by an endReplaceGroup() and every startReusableNode by an endNode(). Both branches of
            // each if open a group, so the counts stay balanced whichever branch runs.
            composer.startReplaceGroup(-1474065368)
            val fillMaxWidth = Modifier.fillMaxWidth()
            val sixteenDp = 16f
            // Clipping to the 16 dp rounded shape comes before background, so the card color is
            // drawn with rounded corners; the padding after it insets the content 16 dp inside the
            // colored area.
            val clipped = DrawCalls.clip(fillMaxWidth, RoundedCornerShape(sixteenDp.dp))
            val colorName = version.color
            val items = version.items
            val cardColor = palette.noteColor(colorName)
            val rectangleShape = Graphics.RectangleShape
            val cardModifier = clipped.background(cardColor, rectangleShape).padding(sixteenDp.dp)

            // Outer column of the card
            val verticalArrangement = Arrangement.Top
            val start = androidx.compose.ui.Alignment.Start
            // Policy, compound key hash, locals and materialized modifier are all read before
            // startReusableNode and written to the node after it is created or reused; the header
            // row, info column and each checklist row repeat this sequence.
            val columnPolicy = ColumnMeasurePolicy.of(verticalArrangement, start, composer, 0)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = compose.ui.ComposedModifiers.materializeModifier(composer, cardModifier)
            val createNode = ComposeUiNodes.Constructor
            // While inserting, a new node is built with the ComposeUiNodes constructor; on
            // recomposition useNode steps onto the existing node so the setters update it in
            // place.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNodes.SetMeasurePolicy
            compose.RuntimeCalls.set(setMeasurePolicy, composer, columnPolicy)
            val setLocals = ComposeUiNodes.SetResolvedCompositionLocals
            compose.RuntimeCalls.set(setLocals, composer, columnLocals)
            val setHash = ComposeUiNodes.SetCompositeKeyHash
            // The hash is written only while composer.inserting is set or when the stored value differs
            // from columnHash.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                compose.NodeUpdates.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
            }
            val setModifier = ComposeUiNodes.SetModifier
            compose.RuntimeCalls.set(setModifier, composer, columnModifier)

            // Header row: date and editor on the left, restore button on the right
            val rowPolicy = RowMeasurePolicy.of(Arrangement.Start, centerVertically, composer, 48)
            val rowHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val modifier = androidx.compose.ui.Modifier
            val rowModifier = compose.ui.ComposedModifiers.materializeModifier(composer, modifier)
            // Header row node, closed by the endNode right after the restore button group.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            compose.RuntimeCalls.set(setMeasurePolicy, composer, rowPolicy)
            compose.RuntimeCalls.set(setLocals, composer, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                compose.NodeUpdates.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
            }
            compose.RuntimeCalls.set(setModifier, composer, rowModifier)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // This is the element a weight of 1 with fill produces, so the info column gets the
            // row width left after the restore button is measured and is stretched to fill it.
            val weight = LayoutWeightElement(1.0f, true)
            val infoPolicy = ColumnMeasurePolicy.of(verticalArrangement, start, composer, 0)
            val infoHash = composer.compoundKeyHash.hashCode()
            val infoLocals = composer.currentCompositionLocalMap
            val infoModifier = compose.ui.ComposedModifiers.materializeModifier(composer, weight)
            // Info column node, closed by the endNode right after the editor group.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            compose.RuntimeCalls.set(setMeasurePolicy, composer, infoPolicy)
            compose.RuntimeCalls.set(setLocals, composer, infoLocals)
            if (composer.inserting || composer.rememberedValue() != infoHash) {
                compose.NodeUpdates.setCompositeKeyHash(infoHash, composer, infoHash, setHash)
            }
            compose.RuntimeCalls.set(setModifier, composer, infoModifier)
            val date = formatTimestamp(version.editedAt)
            val typography = MaterialLocals.typography
            // Reading typography through composer.consume ties this item to that composition
            // local, so a change of it recomposes the card.
            val dateStyle = (composer.consume(typography) as TypographyStyles).labelLarge
            MaterialText.text(date, null, palette.textColor, 0L, FontWeight.Medium, 0L, null, null, 0L, 0, false, 0, 0, dateStyle, composer, 196608, 0, 65498)
            val editor = version.editedBy
            if (editor != null) {
                val editorId = editor.id
                // With hideCurrentUser false and the current user as editor, the empty group opens
                // and no name is shown. With hideCurrentUser true and the same user, the else
                // branch shows "You". Any other editor shows editor.name whatever the flag. A null
                // editor opens the same empty group.
                if (!hideCurrentUser && currentUser.getValue().let { it != null && editorId == it.id }) {
                    composer.startReplaceGroup(1884149657)
                } else {
                    composer.startReplaceGroup(1890828111)
                    val user = currentUser.getValue()
                    val editorName = if (user != null && editorId == user.id) "You" else editor.name
                    val editorStyle = (composer.consume(typography) as TypographyStyles).bodySmall
                    MaterialText.text(editorName, null, palette.secondaryTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, editorStyle, composer, 0, 0, 65530)
                }
            } else {
                composer.startReplaceGroup(1884149657)
            }
            composer.endReplaceGroup()
            composer.endNode()
            // note?.trashedAt == null is also true when the state holds a null note, so the button
            // is left out only for a loaded note with a trashedAt value.
            val note = noteState.getValue()
            if (note?.trashedAt == null) {
                composer.startReplaceGroup(362213205)
                // `or` instead of `||` makes every changed call run, so each input's slot is
                // compared and updated on every pass.
                val invalid = composer.changedInstance(app) or composer.changed(noteId) or composer.changedInstance(scope) or
                    composer.changed(onVersionAction) or composer.changedInstance(version)
                // The action is rebuilt only on the first pass, when the slot holds
                // Composer.Empty, or when an input changed; otherwise the button keeps the same
                // RestoreVersionAction instance.
                var onClick = composer.rememberedValue()
                if (invalid || onClick == Composer.Empty) {
                    val action = RestoreVersionAction(version, app, enabledState, noteId, scope, onVersionAction)
                    composer.updateRememberedValue(action)
                    onClick = action
                }
                // Reading enabledState here during composition recomposes the card whenever that
                // state changes; the same state object is also handed to RestoreVersionAction.
                MaterialButtons.textButton(onClick as () -> Any?, null, !enabledState.getValue(), null, null, null,
                    compose.ContentLambdas.remember(843615879, RestoreLabel(5, palette), composer), composer, 805306368, 506)
            } else {
                composer.startReplaceGroup(-1663163805)
            }
            composer.endReplaceGroup()
            composer.endNode()

            val eightDp = 8f
            // modifier is the bare Modifier companion, so this is an 8 dp square spacer between
            // the header row and the title.
            SpacerAdapter.spacer(composer, modifier.size(eightDp.dp))
            // A blank title emits no title text, but a group is still opened so the endReplaceGroup() below
            // matches.
            if (!version.title.isBlank()) {
                composer.startReplaceGroup(-1895133298)
                // The copy keeps titleMedium and swaps in NoteFonts.titleFamily as the font
                // family.
                val titleStyle = TextStyleHolder.copy((composer.consume(typography) as TypographyStyles).titleMedium, 0L, 0L, null, NoteFonts.titleFamily, 0L, null, 0L, null, null, 16777183)
                MaterialText.text(version.title, modifier.padding(bottom = 6.dp), palette.textColor, 0L, null, 0L, null,
                    null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65528)
            } else {
                composer.startReplaceGroup(-1902250433)
            }
            composer.endReplaceGroup()

            // Checklists nest a loop group and a conditional group for the overflow line inside
            // this outer group.
            if (version.isChecklist) {
                composer.startReplaceGroup(-1894912764)
                composer.startReplaceGroup(215969727)
                // For example, 45 items render 30 rows and the check below adds "and 15 more";
                // with 30 or fewer, the alternative empty group opens instead.
                for (item in items.take(30)) {
                    val rowBase = DrawCalls.clip(Modifier.fillMaxWidth(), RoundedCornerShape(6.dp))
                    val text = item.text
                    val checked = item.checked
                    // Lines that are not in the set are highlighted
                    val lineColor = if (!text.isBlank() && !checkedItems.contains(item.text.trim())) LineHighlightColor else BoxedColor.transparent
                    val background = rowBase.background(lineColor, rectangleShape)
                    // Start padding grows 20 dp per indent level from a 4 dp base: indent 0 gives
                    // 4 dp, indent 2 gives 44 dp.
                    val indent = (item.indent * 20 + 4).toFloat()
                    val verticalPadding = 2f
                    val itemModifier = background.padding(indent.dp, verticalPadding.dp, 4.dp, verticalPadding.dp)
                    val itemPolicy = RowMeasurePolicy.of(Arrangement.Start, centerVertically, composer, 48)
                    val itemHash = composer.compoundKeyHash.hashCode()
                    val itemLocals = composer.currentCompositionLocalMap
                    val itemNodeModifier = compose.ui.ComposedModifiers.materializeModifier(composer, itemModifier)
                    val itemCreateNode = ComposeUiNodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(itemCreateNode)
                    } else {
                        composer.useNode()
                    }
                    compose.RuntimeCalls.set(ComposeUiNodes.SetMeasurePolicy, composer, itemPolicy)
                    compose.RuntimeCalls.set(ComposeUiNodes.SetResolvedCompositionLocals, composer, itemLocals)
                    val itemSetHash = ComposeUiNodes.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != itemHash) {
                        compose.NodeUpdates.setCompositeKeyHash(itemHash, composer, itemHash, itemSetHash)
                    }
                    compose.RuntimeCalls.set(ComposeUiNodes.SetModifier, composer, itemNodeModifier)
                    // Checked items get a filled box and secondary-colored, struck-through text;
                    // unchecked ones get the outline box and textColor.
                    val icon = if (checked) Icons.Filled.CheckBox else Icons.Filled.CheckBoxOutlineBlank
                    MaterialIcon.icon(icon, null, modifier.size(sixteenDp.dp), palette.secondaryTextColor, composer, 432, 0)
                    SpacerAdapter.spacer(composer, Modifier.width(eightDp.dp))
                    val fontSize = TextCalls.sp(15)
                    MaterialText.text(item.text, null, if (checked) palette.secondaryTextColor else palette.textColor, fontSize, null, 0L,
                        if (checked) androidx.compose.ui.text.style.TextDecoration.LineThrough else null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130802)
                    composer.endNode()
                }
                composer.endReplaceGroup()
                if (items.size > 30) {
                    composer.startReplaceGroup(-1893868963)
                    val more = "and ${items.size - 30} more"
                    val moreStyle = (composer.consume(MaterialLocals.typography) as TypographyStyles).bodySmall
                    MaterialText.text(more, null, palette.secondaryTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, moreStyle, composer, 0, 0, 65530)
                } else {
                    composer.startReplaceGroup(-1902250433)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1893725185)
                // lines() splits on \n, \r\n and \r; only the first 40 lines are shown and, unlike
                // checklists, no count of the rest is added.
                for (line in version.body.lines().take(40)) {
                    // Only an empty line becomes a space; whitespace-only lines pass through as
                    // they are, and both kinds escape highlighting below because they are blank.
                    val shown = if (line.length == 0) " " else line
                    val fontSize = TextCalls.sp(15)
                    val textColor = palette.textColor
                    val lineBase = DrawCalls.clip(Modifier.fillMaxWidth(), RoundedCornerShape(6.dp))
                    val lineColor = if (!line.isBlank() && !checkedItems.contains(line.trim())) {
                        LineHighlightColor
                    } else {
                        BoxedColor.transparent
                    }
                    MaterialText.text(shown,
                        lineBase.background(lineColor, rectangleShape).padding(horizontal = 4.dp,
                            vertical = 1.dp), textColor, fontSize, null, 0L, null, null, 0L, 2, false, 6, 0, null, composer, 3072, 3120, 120816)
                }
                composer.endReplaceGroup()
            }
            // Closes the outer card column opened before the header row.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            // Skipping keeps what was emitted for this index on the previous pass.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
