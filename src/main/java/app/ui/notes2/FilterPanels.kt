/*
 * Draws the header of a notes search: a two-segment mode toggle, a Filters button that opens an
 * animated filter section, and a strip of "Understood as" chips with an optional note count. Every
 * value comes in as a parameter and every change goes out through a callback. A tap therefore
 * changes nothing on screen until the caller stores the new value and passes it back in.
 * FilterPanels forwards its arguments to filterPanel in order, so isPro becomes isUnderstoodSearch
 * and count becomes understoodCount.
 */
package app.ui.notes2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvedor.app.data.remote.Understood
import ui.theme.ThemeColors
import app.labels.Label
import app.setup.FilterContent
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Close

/**
 * Fixed tint for the sparkle icon that opens the understood strip; it is not read from
 * LocalColors, so it stays the same in every theme.
 */
val mutedColor = Color(0xFF8B6CFF)

@Composable
fun textLabel(text: String) {
    val colors = ThemeColors.LocalColors.current
    Text(text, color = colors.textMuted, fontSize = 13.sp, fontWeight = FontWeight.Medium)
}

@Composable
fun filterChip(text: String, isActive: Boolean, onClick: () -> Unit) {
    val colors = ThemeColors.LocalColors.current
    val bg = if (isActive) colors.accent else colors.chipBackground
    val fg = if (isActive) colors.onAccent else colors.accent
    Text(
        text,
        modifier = Modifier.clip(CircleShape)
            .background(bg)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        color = fg,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        maxLines = 1
    )
}

@Composable
fun filterPanel(
    isUnderstoodSearch: Boolean,
    isExactSearch: Boolean,
    onExact: (Boolean) -> Unit,
    refine: Refine,
    onRefine: (Refine) -> Unit,
    filtersOpen: Boolean,
    onOpen: (Boolean) -> Unit,
    labels: List<Label>,
    understood: List<Understood>,
    onForget: (Understood) -> Unit,
    understoodCount: Int?,
) {
    val colors = ThemeColors.LocalColors.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The mode toggle is composed only for understood searches. Otherwise the row holds
            // just the spacer and the Filters button.
            if (isUnderstoodSearch) {
                Row(
                    Modifier.clip(CircleShape)
                        .border(1.dp, colors.border, CircleShape)
                        .padding(3.dp)
                ) {
                    // Both segments are read from the single isExactSearch flag, so exactly one is
                    // highlighted. Tapping the segment that is already selected still calls
                    // onExact with its current value.
                    optionRow("Smart", !isExactSearch, true, onClick = { onExact(false) })
                    optionRow("Exact words", isExactSearch, onClick = { onExact(true) })
                }
            }
            // The weighted spacer keeps the Filters button at the right edge whether or not the
            // toggle is shown.
            Spacer(Modifier.weight(1f))
            Row(
                Modifier.clip(CircleShape)
                    .border(1.dp, colors.border, CircleShape)
                    .clickable(onClick = { onOpen(!filtersOpen) })
                    .padding(start = 12.dp, top = 7.dp, end = 8.dp, bottom = 7.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Outlined.Tune, null, Modifier.size(18.dp), tint = colors.accent)
                Spacer(Modifier.width(6.dp))
                Text("Filters", color = colors.accent, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                // The badge shows only when at least one filter is active. activeCount() is called
                // here and again for the label.
                if (refine.activeCount() > 0) {
                    Spacer(Modifier.width(6.dp))
                    // Badge with the number of active filters
                    Box(
                        Modifier.size(20.dp).clip(CircleShape).background(colors.accent),
                        contentAlignment = Alignment.Center
                    ) {
                        // Line height equals font size, font padding is off and both ends are
                        // trimmed, so a digit sits centred in the 20dp circle instead of riding
                        // high.
                        Text(
                            refine.activeCount().toString(),
                            color = colors.onAccent,
                            style = TextStyle(
                                fontSize = 11.5.sp,
                                fontWeight = FontWeight.SemiBold,
                                lineHeight = 11.5.sp,
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                                lineHeightStyle = LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Center,
                                    trim = LineHeightStyle.Trim.Both
                                )
                            )
                        )
                    }
                }
                // One arrow turned 180 degrees when open. Its content description also switches,
                // so accessibility services read the action a tap would perform.
                Icon(
                    Icons.Filled.KeyboardArrowDown,
                    if (filtersOpen) "Hide filters" else "Show filters",
                    Modifier.size(20.dp).rotate(if (filtersOpen) 180f else 0f),
                    tint = colors.textMuted
                )
            }
        }
        // The FilterContent section, built from colors, labels, refine and onRefine, animates in
        // and out as filtersOpen changes.
        AnimatedVisibility(visible = filtersOpen) {
            FilterContent(colors, labels, refine, onRefine).invoke(this, null, null)
        }
        // The strip appears if there are chips or a count, so the count can show on its own. For
        // example, an empty list with a count of 0 gives a row reading only "0 notes".
        if (understood.isNotEmpty() || understoodCount != null) {
            Row(
                Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 gives the chips all the width the count text leaves free, which keeps
                // the count pinned right. Horizontal scrolling lets a long list of chips overflow
                // without pushing the count out.
                Row(
                    Modifier.weight(1f).horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (understood.isNotEmpty()) {
                        Icon(Icons.Filled.AutoAwesome, null, Modifier.size(15.dp), tint = mutedColor)
                        Text("Understood as", color = colors.textMuted, fontSize = 12.5.sp)
                        for (u in understood) {
                            Row(
                                Modifier.clip(RoundedCornerShape(12.dp))
                                    .background(colors.accentSoft)
                                    .padding(start = 10.dp, end = 4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    u.label,
                                    Modifier.padding(vertical = 4.dp),
                                    color = colors.accent,
                                    fontSize = 12.5.sp,
                                    fontWeight = FontWeight.Medium
                                )
                                // Only entries with a non-blank phrase get a remove button. The
                                // others get a 6dp spacer, so 4dp end padding plus 6dp matches the
                                // 10dp start padding.
                                if (u.phrase.isNotBlank()) {
                                    // The outer 22dp size, clipped to a circle before clickable,
                                    // is the round touch target. The inner 4dp padding shrinks the
                                    // glyph to 14dp.
                                    Icon(
                                        Icons.Filled.Close,
                                        "Remove ${u.label}",
                                        Modifier.padding(start = 2.dp)
                                            .size(22.dp)
                                            .clip(CircleShape)
                                            .clickable(onClick = { onForget(u) })
                                            .padding(4.dp),
                                        tint = colors.textMuted
                                    )
                                } else {
                                    Spacer(Modifier.width(6.dp))
                                }
                            }
                        }
                    }
                }
                if (understoodCount != null) {
                    Text(
                        if (understoodCount == 1) "1 note" else "$understoodCount notes",
                        Modifier.padding(start = 8.dp),
                        color = colors.textMuted,
                        fontSize = 12.5.sp
                    )
                }
            }
        }
    }
}

@Composable
fun optionRow(text: String, enabled: Boolean, useCheckbox: Boolean = false, onClick: () -> Unit) {
    val colors = ThemeColors.LocalColors.current
    Row(
        modifier = Modifier.clip(CircleShape)
            .background(if (enabled) colors.accent else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (useCheckbox) {
            Icon(
                Icons.Filled.AutoAwesome,
                null,
                Modifier.size(15.dp),
                tint = if (enabled) colors.onAccent else colors.textMuted
            )
            Spacer(Modifier.width(5.dp))
        }
        Text(
            text,
            color = if (enabled) colors.onAccent else colors.textMuted,
            fontSize = 13.5.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1
        )
    }
}

/** NotesScreen's name for filterPanel. */
@Composable
fun FilterPanels(
    isPro: Boolean,
    isExactSearch: Boolean,
    onExact: (Boolean) -> Unit,
    refine: Refine,
    onRefine: (Refine) -> Unit,
    filtersOpen: Boolean,
    onOpen: (Boolean) -> Unit,
    labels: List<Label>,
    understood: List<Understood>,
    onForget: (Understood) -> Unit,
    count: Int?,
) = filterPanel(isPro, isExactSearch, onExact, refine, onRefine, filtersOpen, onOpen, labels, understood, onForget, count)
