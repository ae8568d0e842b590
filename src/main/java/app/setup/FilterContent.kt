/*
 * Draws one of three composable contents, chosen by mode, behind the single ContentLambda invoke
 * signature. The three untyped slots items, extra and callback carry different things in each
 * mode, and each branch casts them back. A slot of the wrong class for its mode makes that
 * branch's cast fail when it composes. The secondary constructors fill mode 0 and mode 2, while
 * mode 1 must be built with the primary constructor. The filter panel keeps no state of its own:
 * every tap builds a new NoteFilter and hands it to the callback, so the caller must pass the
 * updated filter back in for the panel to change.
 */
package app.setup

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.notes2.KindChips
import app.ui.notes2.LabelChips
import app.ui.notes2.NoteFilter
import app.ui.notes2.SectionLabel
import app.ui.notes2.WrittenChips
import app.ui.notes2.noteColorNames
import app.update.install.ConfirmState
import app.update.install.FailedState
import app.update.install.ReadyState
import app.update.install.UpdateState
import com.velvedor.app.TackApp

/**
 * Content chosen by [mode]: 0 the segmented option buttons, 1 the version and update
 * section, anything else the note filter panel.
 */
class FilterContent(
    val colors: AppColors,
    val items: Any?,
    val extra: Any?,
    val callback: Any?,
    val mode: Int,
) : ContentLambda {
    /**
     * Each pair is (value, label): the value is compared with selected and passed to onSelect, and
     * the label is the text shown.
     */
    constructor(options: List<Pair<String, String>>, selected: String, onSelect: (String) -> Unit, colors: AppColors) :
            this(colors, options, selected, onSelect, 0)

    /** The filter panel's form (FilterPanels): labels, the filter and its setter, for the last mode. */
    constructor(colors: AppColors, labels: List<*>, filter: NoteFilter, onChange: (NoteFilter) -> Unit) :
            this(colors, labels, filter, onChange, 2)

    /**
     * Only mode 0 uses column. The unused and composer parameters are never read.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
    @Composable
    override fun invoke(column: Any?, unused: Any?, composer: Any?) {
        when (mode) {
            0 -> {
                // SegmentedButton is an extension on this scope, so mode 0 only works as the
                // content of a single-choice segmented button row.
                val scope = column as SingleChoiceSegmentedButtonRowScope
                val options = items as List<Pair<String, String>>
                val selected = extra as String
                val onSelect = callback as (String) -> Unit
                // itemShape(index, count) shapes each button by its position, for example with
                // three options index 0 takes the rounded start edge, 2 the rounded end and 1
                // square sides. A button is active only when its value equals selected, so no
                // button is lit if nothing matches.
                options.forEachIndexed { index, (value, label) ->
                    scope.SegmentedButton(
                        selected = selected == value,
                        onClick = { onSelect(value) },
                        shape = SegmentedButtonDefaults.itemShape(index, options.size),
                        colors = SegmentedButtonDefaults.colors(
                            activeContainerColor = colors.accent,
                            activeContentColor = colors.onAccent,
                            activeBorderColor = colors.accent,
                            inactiveContainerColor = colors.surface,
                            inactiveContentColor = colors.accent,
                            inactiveBorderColor = colors.outline,
                        ),
                        icon = {},
                        label = { Text(label) },
                    )
                }
            }
            // Mode 1 has no secondary constructor: the primary one must get a Context in items,
            // the app object in extra and a State<UpdateState> in callback.
            1 -> {
                val context = items as Context
                val app = extra as TackApp
                val updateState = callback as State<UpdateState>
                Text("Version 0.35.0", color = colors.accent, style = MaterialTheme.typography.bodyMedium)
                // Reading the state's value during composition means this text recomposes when the
                // update state changes. Any state other than the three matched here falls to the
                // default message.
                val message = when (updateState.value) {
                    is ReadyState -> "A new version is ready. It installs when you leave the app, or tap Update on the board."
                    is ConfirmState -> "A new version is ready. Tap Update on the board to install it."
                    is FailedState -> "A new version couldn\u2019t be installed. Tap Update on the board to try again."
                    else -> "Updates download and install by themselves."
                }
                Text(message, color = colors.body, style = MaterialTheme.typography.bodySmall)
                // Zero content padding lines the button text up with the texts above it.
                TextButton(onClick = { openAboutLink(context) }, contentPadding = PaddingValues(0.dp)) {
                    AboutLinkLabel(colors)
                }
                // The button only calls app.checkForUpdate(), and the message above changes only
                // if that call updates the state.
                TextButton(onClick = { app.checkForUpdate() }, contentPadding = PaddingValues(0.dp)) {
                    UpdateLabel(colors)
                }
            }
            else -> {
                // In this branch the items slot holds the label names, and LabelChips gets them as
                // they are.
                val labels = items as List<String>
                val filter = extra as NoteFilter
                val onChange = callback as (NoteFilter) -> Unit
                Column(
                    Modifier.padding(top = 10.dp).clip(RoundedCornerShape(16.dp)).background(colors.surface)
                        .padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    SectionLabel("Kind")
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) { KindChips(filter, onChange) }
                    SectionLabel("Written")
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) { WrittenChips(filter, onChange) }
                    SectionLabel("Colour")
                    Row(
                        Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // One circle is drawn per entry of noteColorNames. A circle is selected
                        // when filter.colour equals its name, so at most one circle is marked.
                        for (name in noteColorNames) {
                            val selected = filter.colour == name
                            Box(
                                Modifier.size(34.dp).clip(CircleShape).background(colors.noteColor(name))
                                    .border(
                                        if (selected) 2.dp else 1.dp,
                                        if (selected) colors.accent else colors.outline,
                                        CircleShape,
                                    )
                                    .clickable { onChange(filter.copy(colour = if (selected) null else name)) }
                                    .semantics { contentDescription = name },
                                contentAlignment = Alignment.Center,
                            ) {
                                if (selected) {
                                    Icon(Icons.Default.Check, null, Modifier.size(16.dp), tint = colors.accent)
                                }
                            }
                        }
                    }
                    // With an empty label list the whole Label section, heading included, is left
                    // out.
                    if (labels.isNotEmpty()) {
                        SectionLabel("Label")
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) { LabelChips(labels, filter, onChange) }
                    }
                    // The button appears only while the filter is not empty. It replaces the
                    // filter with a fresh NoteFilter() built from its defaults.
                    if (!filter.isEmpty()) {
                        Text(
                            "Clear all",
                            Modifier.clip(RoundedCornerShape(8.dp)).clickable { onChange(NoteFilter()) }
                                .padding(vertical = 4.dp),
                            color = colors.action, fontSize = 14.sp, fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
        }
    }
}
