/*
 * Implements several composable content lambdas as one Function3 class. The constructor picks a
 * case and stores up to three captured values. invoke casts them back, takes the Composer from its
 * second argument and the change flags from its third, and ignores the first. Every case skips its
 * body when the flags report no change and the composer is skipping. The cases draw a reminder
 * title, a sign-in label or spinner, one clickable row per tag, one filter chip per tag and a
 * scrolling row of color swatches. Click and semantics lambdas are cached in remembered slots and
 * rebuilt only when their inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class) // Composer.consume, compoundKeyHash

package app.ui.notes

import compose.material.ProgressIndicators
import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp
import compose.material.MaterialText
import compose.material.TypographyStyles
import compose.material.MaterialLocals
import compose.material.MaterialIcon
import actions.TagAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import components.FilterChips
import components.FilterState
import components.NoteColors
import compose.foundation.layout.BoxAdapter
import compose.foundation.layout.RowMeasurePolicy
import compose.foundation.layout.SpacerAdapter
import compose.ui.ComposeUiNodes
import java.time.ZoneId
import java.time.ZonedDateTime
import labels.LabelChip
import ui.theme.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Label

/**
 * palette, capturedA and capturedB have no fixed meaning. Each case casts them to its own types,
 * and case 3 even keeps its select callback in palette.
 */
class ContentLambda private constructor(@JvmField val caseId: Int, @JvmField val palette: Any?, @JvmField val capturedA: Any?, @JvmField val capturedB: Any?) : Function3<Any?, Any?, Any?, Any?> {

  constructor(palette: AppColors?, capturedA: Any?, capturedB: MutableState<Any?>?, caseId: Int) : this(caseId, palette, capturedA, capturedB)

  /**
   * This maps to the same fields as the constructor above; only the parameter order differs.
   */
  constructor(capturedA: Any?, capturedB: Any?, palette: Any?, caseId: Int) : this(caseId, palette, capturedA, capturedB)

  /**
   * The tag-row case is fixed at 2, with the labels in capturedA and the toggle callback in
   * capturedB.
   */
  constructor(labels: List<*>?, palette: AppColors?, onToggle: Function1<*, *>?) : this(2, palette, labels, onToggle)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    when (caseId) {
      // The skip test (flags and 0x11) != 16 runs the body unless bit 4 alone is set among those
      // two bits. For example, flags 16 skips when the composer is skipping, while 17 or 0 always
      // runs the body.
      0 -> {
        val pick = capturedA as ZonedDateTime
        val zone = capturedB as ZoneId
        val palette = palette as AppColors
        val composer = p2 as Composer
        val flags = p3 as Int
        run {
          // skip when the inputs are unchanged
          if ((flags and 0x11) != 16 || !composer.skipping) {
            // The title color is primary only when the picked time is still in the future in the
            // given zone. A time at or before now is shown in the muted color.
            MaterialText.text("Set reminder", null, if (pick.isAfter(ZonedDateTime.now(zone))) palette.textPrimary else palette.textMuted, 0L, androidx.compose.ui.text.font.FontWeight.SemiBold, 0L,
                null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131034)
          } else {
            composer.skipToGroupEnd()
          }
        }
      }
      1 -> {
        val palette = palette as AppColors
        val loading = capturedA as MutableState<Any?>
        val isSignUp = capturedB as MutableState<Any?>
        val composer = p2 as Composer
        val flags = p3 as Int
        run {
          if ((flags and 0x11) != 16 || !composer.skipping) {
            // A 20 dp spinner with a stroke width of 2 replaces the button text while loading is
            // true.
            if (loading.value as Boolean) {
              // Each branch opens with its own key and closes with endReplaceGroup(), so the two keys must
              // stay distinct and each startReplaceGroup needs its endReplaceGroup().
              composer.startReplaceGroup(-374374899)
              val color = palette.onAccent
              ProgressIndicators.circularProgressIndicator(androidx.compose.ui.Modifier.size(20.dp), color, 2f, 0L, 0, composer, 390)
              composer.endReplaceGroup()
            } else {
              composer.startReplaceGroup(-1397546121)
              // The label switches between the sign-up and sign-in wording, based on isSignUp, at
              // 16 sp.
              MaterialText.text(if (isSignUp.value as Boolean) "Create account" else "Sign in", null, 0L,
                  app.widget.action.TextCalls.sp(16), androidx.compose.ui.text.font.FontWeight.SemiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0,
                  131030)
              composer.endReplaceGroup()
            }
          } else {
            composer.skipToGroupEnd()
          }
        }
      }
      2 -> {
        val labels = capturedA as List<LabelChip>
        val palette = palette as AppColors
        val onToggle = capturedB as Function1<Any?, Any?>
        val composer = p2 as Composer
        val flags = p3 as Int
        run {
          if ((flags and 0x11) != 16 || !composer.skipping) {
            // One clickable row is emitted per tag in list order, and an empty list emits nothing.
            for (label in labels) {
              val shape = RoundedCornerShape(20.dp)
              val modifier = androidx.compose.ui.Modifier
              // The row is clipped to a 20 dp rounded shape before the chip background is drawn,
              // so the background takes the rounded outline.
              val background = app.widget.action.DrawCalls.clip(modifier, shape).background(palette.chipBackground, geometry.Graphics.RectangleShape)
              // The cached click action is rebuilt only when onToggle or this tag changed or
              // nothing is stored yet (the Composer.Empty sentinel). Otherwise the stored TagAction is
              // reused.
              val changed = composer.changed(onToggle) or composer.changed(label)
              var onClick = composer.rememberedValue()
              if (changed || onClick === Composer.Empty) {
                onClick = TagAction(7, onToggle, label)
                composer.updateRememberedValue(onClick)
              }
              val padded = background.clickable(onClick = onClick as Function0<Unit>)
                  .padding(horizontal = 14.dp, vertical = 9.dp)
              val alignment = androidx.compose.ui.Alignment.CenterVertically
              // Children are laid out from the start and centered vertically in the row.
              val measurePolicy = RowMeasurePolicy.of(Arrangement.Start, alignment, composer, 48)
              val hash = composer.compoundKeyHash.hashCode()
              val locals = composer.currentCompositionLocalMap
              val materialized = compose.ui.ComposedModifiers.materializeModifier(composer, padded)
              val factory = ComposeUiNodes.Constructor
              // emit the row node
              composer.startReusableNode()
              // When inserting the node is created from factory; otherwise useNode is called instead.
              if (composer.inserting) {
                composer.createNode(factory)
              } else {
                composer.useNode()
              }
              // The measure policy, composition locals and modifier are applied to the node on
              // every pass.
              compose.RuntimeCalls.set(ComposeUiNodes.SetMeasurePolicy, composer, measurePolicy)
              compose.RuntimeCalls.set(ComposeUiNodes.SetResolvedCompositionLocals, composer, locals)
              val setHash = ComposeUiNodes.SetCompositeKeyHash
              // The key hash is written only on insertion or when the remembered hash differs from
              // the current one.
              if (composer.inserting || composer.rememberedValue() != hash) {
                compose.NodeUpdates.setCompositeKeyHash(hash, composer, hash, setHash)
              }
              compose.RuntimeCalls.set(ComposeUiNodes.SetModifier, composer, materialized)
              val icon = Icons.AutoMirrored.Outlined.Label
              val tint = palette.iconTint
              // Each row holds an 18 dp label icon, an 8 dp gap and the tag name in the theme's
              // labelLarge style.
              MaterialIcon.icon(icon, null, modifier.size(18.dp), tint, composer, 432, 0)
              SpacerAdapter.spacer(composer, Modifier.width(8.dp))
              val name = label.name
              val style = (composer.consume(MaterialLocals.typography) as TypographyStyles).labelLarge
              MaterialText.text(name, null, palette.textPrimary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, style, composer, 0, 3120, 55290)
              // Closes the row started by startReusableNode above, once per tag.
              composer.endNode()
            }
          } else {
            composer.skipToGroupEnd()
          }
        }
      }
      3 -> {
        val labels = capturedA as List<LabelChip>
        val selected = capturedB as FilterState
        val onSelect = palette as Function1<Any?, Any?>
        val composer = p2 as Composer
        val flags = p3 as Int
        run {
          if ((flags and 0x11) != 16 || !composer.skipping) {
            for (label in labels) {
              val name = label.name
              val current = selected.selectedTag
              // A chip is selected when its id matches the selected tag's id. With no selected
              // tag, every chip is unselected.
              val isSelected = current?.id == label.id
              // selected is compared with changedInstance, so a different FilterState object
              // rebuilds the click action even if its contents are equal.
              val changed = composer.changed(onSelect) or composer.changedInstance(selected) or composer.changed(label)
              var onClick = composer.rememberedValue()
              if (changed || onClick === Composer.Empty) {
                onClick = SelectAction(onSelect, selected, label, 12)
                composer.updateRememberedValue(onClick)
              }
              // Each chip's click action combines the select callback, the filter state and that
              // chip's tag.
              FilterChips.filterChip(name, isSelected, onClick as Function0<Unit>, composer, 0)
            }
          } else {
            composer.skipToGroupEnd()
          }
        }
      }
      else -> {
        val palette = palette as AppColors
        val onDismiss = capturedA as Function1<Any?, Any?>
        val state = capturedB as MutableState<Any?>
        val composer = p2 as Composer
        val flags = p3 as Int
        run {
          if ((flags and 0x11) != 16 || !composer.skipping) {
            // The scroll state is remembered, so the swatch row keeps its horizontal position
            // across recompositions.
            val scrollState = app.widget.action.ScrollAndViewModelCalls.rememberScrollState(composer)
            val modifier = androidx.compose.ui.Modifier
            val scrolled = app.widget.action.ScrollAndViewModelCalls.horizontalScroll(modifier, scrollState, false).padding(horizontal = 10.dp, vertical = 4.dp)
            // Swatches are spaced 8 dp apart and aligned to the top.
            val measurePolicy = RowMeasurePolicy.of(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Top, composer, 6)
            val hash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = compose.ui.ComposedModifiers.materializeModifier(composer, scrolled)
            val factory = ComposeUiNodes.Constructor
            // emit the column node
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(factory)
            } else {
              composer.useNode()
            }
            compose.RuntimeCalls.set(ComposeUiNodes.SetMeasurePolicy, composer, measurePolicy)
            compose.RuntimeCalls.set(ComposeUiNodes.SetResolvedCompositionLocals, composer, locals)
            val setHash = ComposeUiNodes.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hash) {
              compose.NodeUpdates.setCompositeKeyHash(hash, composer, hash, setHash)
            }
            compose.RuntimeCalls.set(ComposeUiNodes.SetModifier, composer, materialized)
            // This key group wraps the whole swatch loop and is closed by endReplaceGroup() after it. The
            // following endNode() closes the column node.
            composer.startReplaceGroup(-2119006159)
            // One swatch is drawn per entry of NoteColors.colorNames, in list order.
            for (colorName in NoteColors.colorNames as List<String>) {
              val sized = modifier.size(34.dp)
              val shape = CircleShape
              // Each swatch is a 34 dp circle filled with the palette color for its name and
              // outlined with a 1 dp border in the same circle shape.
              val bordered = app.widget.action.DrawCalls.clip(sized, shape).background(palette.colorFor(colorName),
                  geometry.Graphics.RectangleShape).border(1.dp, palette.border, shape)
              val changed = composer.changed(onDismiss) or composer.changed(colorName)
              var onClick = composer.rememberedValue()
              val empty = Composer.Empty
              // The click action is rebuilt only when onDismiss or the color name changed, or when
              // the slot is still empty. It also captures the shared state.
              if (changed || onClick === empty) {
                onClick = SelectAction(onDismiss, colorName, state)
                composer.updateRememberedValue(onClick)
              }
              val clickable = bordered.clickable(onClick = onClick as Function0<Unit>)
              val nameChanged = composer.changed(colorName)
              var semantics = composer.rememberedValue()
              // The semantics block depends only on the color name, so it is cached separately and
              // rebuilt only when that name changes.
              if (nameChanged || semantics === empty) {
                semantics = SemanticsAction(colorName, 12)
                composer.updateRememberedValue(semantics)
              }
              // The swatch box gets the cached semantics, and passing false leaves its
              // descendants' semantics unmerged.
              BoxAdapter.box(clickable.semantics(false, semantics as Function1<SemanticsPropertyReceiver, Unit>), composer, 0)
            }
            composer.endReplaceGroup()
            composer.endNode()
          } else {
            composer.skipToGroupEnd()
          }
        }
      }
    }
    return Unit
  }
}
