@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // LayoutWeightElement is internal

package app.ui.versionhistory

import J.y0_2
import a0.O3_2
import a0.Q2_2
import a0.v4_2
import a0.w4_2
import a0.y1
import a1.M_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.theme.NoteFonts
import app.ui.theme.NotePalette
import app.util.formatTimestamp
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.NoteVersion
import com.velvedor.app.data.remote.User
import e0.Q0_2
import e0.a0_2
import e0.n_2
import e0.s_2
import e1.t_2
import app.widget.action.B0_2
import app.widget.action.J0_2
import kotlinx.coroutines.CoroutineScope
import q0.o_2
import geometry.D_2
import geometry.p_2
import z.b0_2
import z.q_2

/** Lambda body of the `items {}` block inside [VersionListContent]. */
class VersionItemContent(
    val versions: List<NoteVersion>,
    val palette: NotePalette,
    val app: TackApp,
    val noteId: String,
    val scope: CoroutineScope,
    val onVersionAction: () -> Any?,
    val hideCurrentUser: Boolean,
    val currentUser: Q0_2<User?>,
    val noteState: androidx.compose.runtime.State<Note?>,
    val enabledState: androidx.compose.runtime.MutableState<Boolean>,
    val checkedItems: Set<String>,
) : lambdas.LazyItemContent {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val itemScope = o1 as androidx.compose.foundation.lazy.a_2
        val index = (o2 as Number).toInt()
        val composer = o3 as s_2
        val changed = (o4 as Number).toInt()
        val centerVertically = q0.c_2.p
        // When the caller gives no change bits for itemScope (bits 6 clear), they are computed
        // here: 4 if it changed, 2 if not. Example: changed = 0 with an unchanged scope gives
        // dirty = 2.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Same scheme for index in bits 0x30: 32 if changed, 16 if not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // The body is skipped only when dirty masked with 0x93 equals 146: bits 2, 16 and 128 set
        // and bit 1 clear. Otherwise the card is emitted, else composer.U runs.
        if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
            val version = versions[index]
            // Every b0 below is closed by a p(false) and every f0 by a p(true). Both branches of
            // each if open a group, so the counts stay balanced whichever branch runs.
            composer.b0(-1474065368)
            val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
            val sixteenDp = 16f
            val clipped = J0_2.e(fillMaxWidth, I.e_2.a(sixteenDp))
            val colorName = version.color
            val items = version.items
            val cardColor = palette.noteColor(colorName)
            val rectangleShape = D_2.a
            val cardModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.a_2.a(clipped, cardColor, rectangleShape), sixteenDp)

            // Outer column of the card
            val verticalArrangement = z.i.c
            val start = q0.c_2.r
            val columnPolicy = q_2.a(verticalArrangement, start, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = q0.a_2.c(composer, cardModifier)
            val createNode = P0.i.b
            composer.f0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = P0.i.f
            e0.b_2.B(setMeasurePolicy, composer, columnPolicy)
            val setLocals = P0.i.e
            e0.b_2.B(setLocals, composer, columnLocals)
            val setHash = P0.i.g
            // The hash is written only while composer.S is set or when the stored value differs
            // from columnHash.
            if (composer.S || composer.O() != columnHash) {
                m2.a_2.l(columnHash, composer, columnHash, setHash)
            }
            val setModifier = P0.i.d
            e0.b_2.B(setModifier, composer, columnModifier)

            // Header row: date and editor on the left, restore button on the right
            val rowPolicy = b0_2.a(z.i.a, centerVertically, composer, 48)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val modifier = o_2.b
            val rowModifier = q0.a_2.c(composer, modifier)
            composer.f0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.p0()
            }
            e0.b_2.B(setMeasurePolicy, composer, rowPolicy)
            e0.b_2.B(setLocals, composer, rowLocals)
            if (composer.S || composer.O() != rowHash) {
                m2.a_2.l(rowHash, composer, rowHash, setHash)
            }
            e0.b_2.B(setModifier, composer, rowModifier)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true gives the info column all remaining row width, pushing the
            // restore button to the right edge.
            val weight = LayoutWeightElement(1.0f, true)
            val infoPolicy = q_2.a(verticalArrangement, start, composer, 0)
            val infoHash = composer.T.hashCode()
            val infoLocals = composer.l()
            val infoModifier = q0.a_2.c(composer, weight)
            composer.f0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.p0()
            }
            e0.b_2.B(setMeasurePolicy, composer, infoPolicy)
            e0.b_2.B(setLocals, composer, infoLocals)
            if (composer.S || composer.O() != infoHash) {
                m2.a_2.l(infoHash, composer, infoHash, setHash)
            }
            e0.b_2.B(setModifier, composer, infoModifier)
            val date = formatTimestamp(version.createdAt)
            val typography = w4_2.a
            val dateStyle = (composer.j(typography) as v4_2).m
            O3_2.b(date, null, palette.textColor, 0L, t_2.l, 0L, null, null, 0L, 0, false, 0, 0, dateStyle, composer, 196608, 0, 65498)
            val editor = version.editor
            if (editor != null) {
                val editorId = editor.id
                // With hideCurrentUser false, the current user's own edits show no editor line.
                // With it true they show "You", and other editors show editor.name.
                if (!hideCurrentUser && currentUser.getValue().let { it != null && editorId == it.id }) {
                    composer.b0(1884149657)
                } else {
                    composer.b0(1890828111)
                    val user = currentUser.getValue()
                    val editorName = if (user != null && editorId == user.id) "You" else editor.name
                    val editorStyle = (composer.j(typography) as v4_2).l
                    O3_2.b(editorName, null, palette.secondaryTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, editorStyle, composer, 0, 0, 65530)
                }
            } else {
                composer.b0(1884149657)
            }
            composer.p(false)
            composer.p(true)
            val note = noteState.getValue()
            // The restore button appears only when trashedAt is null, which includes a null note.
            if (note?.trashedAt == null) {
                composer.b0(362213205)
                // The click action is kept by the composer and rebuilt only when app, noteId,
                // scope, onVersionAction or version changes, or when nothing is stored yet.
                val invalid = composer.h(app) or composer.f(noteId) or composer.h(scope) or
                    composer.f(onVersionAction) or composer.h(version)
                var onClick = composer.O()
                if (invalid || onClick == n_2.a) {
                    val action = RestoreVersionAction(version, app, enabledState, noteId, scope, onVersionAction)
                    composer.m0(action)
                    onClick = action
                }
                Q2_2.i(onClick as () -> Any?, null, !enabledState.getValue(), null, null, null,
                    m0.e_2.e(843615879, y0_2(5, palette), composer), composer, 805306368, 506)
            } else {
                composer.b0(-1663163805)
            }
            composer.p(false)
            composer.p(true)

            val eightDp = 8f
            z.c_2.c(composer, androidx.compose.foundation.layout.c_2.l(modifier, eightDp))
            // A blank title emits no title text, but a group is still opened so the p(false) below
            // matches.
            if (!version.title.isBlank()) {
                composer.b0(-1895133298)
                val titleStyle = M_2.a((composer.j(typography) as v4_2).h, 0L, 0L, null, NoteFonts.titleFamily, 0L, null, 0L, null, null, 16777183)
                O3_2.b(version.title, androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, 0.0f, 6f, 7), palette.textColor, 0L, null, 0L, null,
                    null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65528)
            } else {
                composer.b0(-1902250433)
            }
            composer.p(false)

            if (version.isChecklist) {
                composer.b0(-1894912764)
                composer.b0(215969727)
                // At most 30 checklist rows are drawn. With 45 items, 30 rows appear followed by
                // "and 15 more".
                for (item in items.take(30)) {
                    val rowBase = J0_2.e(androidx.compose.foundation.layout.c_2.a, I.e_2.a(6f))
                    val text = item.text
                    val checked = item.checked
                    // Lines that are not in the set are highlighted
                    val lineColor = if (!text.isBlank() && !checkedItems.contains(item.text.trim())) LineHighlightColor else p_2.f
                    val background = androidx.compose.foundation.a_2.a(rowBase, lineColor, rectangleShape)
                    // Each indent level adds 20 to the left padding on top of a base of 4. Indent
                    // 2 gives 44.
                    val indent = (item.indent * 20 + 4).toFloat()
                    val verticalPadding = 2f
                    val itemModifier = androidx.compose.foundation.layout.a_2.n(background, indent, verticalPadding, 4f, verticalPadding)
                    val itemPolicy = b0_2.a(z.i.a, centerVertically, composer, 48)
                    val itemHash = composer.T.hashCode()
                    val itemLocals = composer.l()
                    val itemNodeModifier = q0.a_2.c(composer, itemModifier)
                    val itemCreateNode = P0.i.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(itemCreateNode)
                    } else {
                        composer.p0()
                    }
                    e0.b_2.B(P0.i.f, composer, itemPolicy)
                    e0.b_2.B(P0.i.e, composer, itemLocals)
                    val itemSetHash = P0.i.g
                    if (composer.S || composer.O() != itemHash) {
                        m2.a_2.l(itemHash, composer, itemHash, itemSetHash)
                    }
                    e0.b_2.B(P0.i.d, composer, itemNodeModifier)
                    val icon = if (checked) h3.f_2.k() else v3.g_2.t()
                    y1.b(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, sixteenDp), palette.secondaryTextColor, composer, 432, 0)
                    z.c_2.c(composer, androidx.compose.foundation.layout.c_2.p(eightDp))
                    val fontSize = B0_2.t(15)
                    O3_2.b(item.text, null, if (checked) palette.secondaryTextColor else palette.textColor, fontSize, null, 0L,
                        if (checked) l1.l_2.d else null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130802)
                    composer.p(true)
                }
                composer.p(false)
                if (items.size > 30) {
                    composer.b0(-1893868963)
                    val more = "and ${items.size - 30} more"
                    val moreStyle = (composer.j(w4_2.a) as v4_2).l
                    O3_2.b(more, null, palette.secondaryTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, moreStyle, composer, 0, 0, 65530)
                } else {
                    composer.b0(-1902250433)
                }
                composer.p(false)
                composer.p(false)
            } else {
                composer.b0(-1893725185)
                // Plain content is cut to its first 40 lines with no count of the rest. lines()
                // splits on \n, \r\n and \r.
                for (line in version.content.lines().take(40)) {
                    // Only a zero-length line is swapped for a space. A whitespace-only line is
                    // shown as is but still skips the highlight below.
                    val shown = if (line.length == 0) " " else line
                    val fontSize = B0_2.t(15)
                    val textColor = palette.textColor
                    val lineBase = J0_2.e(androidx.compose.foundation.layout.c_2.a, I.e_2.a(6f))
                    val lineColor = if (!line.isBlank() && !checkedItems.contains(line.trim())) {
                        LineHighlightColor
                    } else {
                        p_2.f
                    }
                    O3_2.b(shown,
                        androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.a(lineBase, lineColor, rectangleShape), 4f,
                            1f), textColor, fontSize, null, 0L, null, null, 0L, 2, false, 6, 0, null, composer, 3072, 3120, 120816)
                }
                composer.p(false)
            }
            composer.p(true)
            composer.p(false)
        } else {
            composer.U()
        }
        return Unit
    }
}
