package app.ui.notes

import a0.O2_2
import a0.O3_2
import a0.v4_2
import a0.w4_2
import a0.y1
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
import components.FilterChips
import components.FilterState
import components.NoteColors
import compose.foundation.layout.BoxAdapter
import compose.foundation.layout.RowMeasurePolicy
import compose.foundation.layout.SpacerAdapter
import compose.ui.ComposeUiNodes
import java.time.ZoneId
import java.time.ZonedDateTime
import model.Tag
import ui.theme.AppColors

/**
 * caseId picks one of five bodies in invoke; 0 to 3 are handled explicitly and every other value
 * runs the last body. Each body casts the captured fields to its own types, so a caseId paired
 * with the wrong captures fails with a ClassCastException.
 */
class ContentLambda private constructor(@JvmField val caseId: Int, @JvmField val _palette: Any?, @JvmField val capturedA: Any?, @JvmField val capturedB: Any?) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * Same fields as the other constructors, but the argument order differs: palette comes first
   * here and third in the next constructor.
   */
  constructor(palette: AppColors?, capturedA: Any?, capturedB: e0.a0_2?, caseId: Int) : this(caseId, palette, capturedA, capturedB)

  constructor(capturedA: Any?, capturedB: Any?, palette: Any?, caseId: Int) : this(caseId, palette, capturedA, capturedB)

  /**
   * Always produces case 2, with labels in capturedA and onToggle in capturedB.
   */
  constructor(labels: List<*>?, palette: AppColors?, onToggle: Function1<*, *>?) : this(2, palette, labels, onToggle)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    when (caseId) {
      0 -> {
        val pick = capturedA as ZonedDateTime
        val zone = capturedB as ZoneId
        val palette = _palette as AppColors
        val composer = p2 as e0.s_2
        val flags = p3 as Int
        run {
          // skip when the inputs are unchanged
          if (composer.R(flags and 1, (flags and 0x11) != 16)) {
            // Reminders later than the current time in zone use textPrimary; past reminders and
            // the exact current instant use textMuted.
            O3_2.b("Set reminder", null, if (pick.isAfter(ZonedDateTime.now(zone))) palette.textPrimary else palette.textMuted, 0L, e1.t_2.m, 0L,
                null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131034)
          } else {
            composer.U()
          }
        }
      }
      1 -> {
        val palette = _palette as AppColors
        val loading = capturedA as e0.a0_2
        val isSignUp = capturedB as e0.a0_2
        val composer = p2 as e0.s_2
        val flags = p3 as Int
        run {
          if (composer.R(flags and 1, (flags and 0x11) != 16)) {
            if (loading.value as Boolean) {
              // Each branch opens with its own key and closes with p(false), so the two keys must
              // stay distinct and each b0 needs its p(false).
              composer.b0(-374374899)
              val color = palette.onAccent
              // While loading is true, the indicator replaces the label entirely.
              O2_2.a(q0.o_2.b.size(20.dp), color, 2f, 0L, 0, composer, 390)
              composer.p(false)
            } else {
              composer.b0(-1397546121)
              O3_2.b(if (isSignUp.value as Boolean) "Create account" else "Sign in", null, 0L,
                  app.widget.action.B0_2.t(16), e1.t_2.m, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0,
                  131030)
              composer.p(false)
            }
          } else {
            composer.U()
          }
        }
      }
      2 -> {
        val labels = capturedA as List<Tag>
        val palette = _palette as AppColors
        val onToggle = capturedB as Function1<Any?, Any?>
        val composer = p2 as e0.s_2
        val flags = p3 as Int
        run {
          if (composer.R(flags and 1, (flags and 0x11) != 16)) {
            for (u in labels) {
              val shape = RoundedCornerShape(20.dp)
              val modifier = q0.o_2.b
              val background = app.widget.action.J0_2.e(modifier, shape).background(palette.chipBackground, geometry.D_2.a)
              // The cached click action is rebuilt only when onToggle or this tag changed or
              // nothing is stored yet (the e0.n_2.a sentinel). Otherwise the stored TagAction is
              // reused.
              val changed = composer.f(onToggle) or composer.f(u)
              var onClick = composer.O()
              if (changed || onClick === e0.n_2.a) {
                onClick = TagAction(7, onToggle, u)
                composer.m0(onClick)
              }
              val padded = background.clickable(onClick = onClick as Function0<Unit>)
                  .padding(horizontal = 14.dp, vertical = 9.dp)
              val alignment = q0.c_2.p
              val measurePolicy = RowMeasurePolicy.of(Arrangement.Start, alignment, composer, 48)
              val hash = composer.T.hashCode()
              val locals = composer.l()
              val materialized = q0.a_2.c(composer, padded)
              val factory = ComposeUiNodes.Constructor
              // emit the row node
              composer.f0()
              // When S is set the node is created from factory; otherwise p0 is called instead.
              if (composer.S) {
                composer.k(factory)
              } else {
                composer.p0()
              }
              e0.b_2.B(ComposeUiNodes.SetMeasurePolicy, composer, measurePolicy)
              e0.b_2.B(ComposeUiNodes.SetResolvedCompositionLocals, composer, locals)
              val setHash = ComposeUiNodes.SetCompositeKeyHash
              // The hash is written only for a new node or when the stored value differs from it.
              if (composer.S || composer.O() != hash) {
                m2.a_2.l(hash, composer, hash, setHash)
              }
              e0.b_2.B(ComposeUiNodes.SetModifier, composer, materialized)
              val icon = X4.a_2.D()
              val tint = palette.iconTint
              y1.b(icon, null, modifier.size(18.dp), tint, composer, 432, 0)
              SpacerAdapter.spacer(composer, Modifier.width(8.dp))
              val name = u.name
              val style = (composer.j(w4_2.a) as v4_2).m
              O3_2.b(name, null, palette.textPrimary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, style, composer, 0, 3120, 55290)
              // Closes the row started by f0 above, once per tag.
              composer.p(true)
            }
          } else {
            composer.U()
          }
        }
      }
      3 -> {
        val colors = capturedA as List<Tag>
        val selected = capturedB as FilterState
        val onSelect = _palette as Function1<Any?, Any?>
        val composer = p2 as e0.s_2
        val flags = p3 as Int
        run {
          if (composer.R(flags and 1, (flags and 0x11) != 16)) {
            for (u in colors) {
              val name = u.name
              val current = selected.selectedTag
              // With no selected tag, null is compared with each id, so no chip whose id is
              // non-null is selected.
              val isSelected = current?.id == u.id
              // The cached SelectAction depends on onSelect, selected and the tag. A change to any
              // of them rebuilds it.
              val changed = composer.f(onSelect) or composer.h(selected) or composer.f(u)
              var onClick = composer.O()
              if (changed || onClick === e0.n_2.a) {
                onClick = SelectAction(onSelect, selected, u, 12)
                composer.m0(onClick)
              }
              FilterChips.filterChip(name, isSelected, onClick as Function0<Unit>, composer, 0)
            }
          } else {
            composer.U()
          }
        }
      }
      else -> {
        val p = _palette as AppColors
        val onDismiss = capturedA as Function1<Any?, Any?>
        val state = capturedB as e0.a0_2
        val composer = p2 as e0.s_2
        val flags = p3 as Int
        run {
          if (composer.R(flags and 1, (flags and 0x11) != 16)) {
            val scrollState = app.widget.action.P_2.s(composer)
            val modifier = q0.o_2.b
            val scrolled = app.widget.action.P_2.t(modifier, scrollState, false).padding(horizontal = 10.dp, vertical = 4.dp)
            val measurePolicy = RowMeasurePolicy.of(Arrangement.spacedBy(8.dp), q0.c_2.o, composer, 6)
            val hash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = q0.a_2.c(composer, scrolled)
            val factory = ComposeUiNodes.Constructor
            // emit the column node
            composer.f0()
            if (composer.S) {
              composer.k(factory)
            } else {
              composer.p0()
            }
            e0.b_2.B(ComposeUiNodes.SetMeasurePolicy, composer, measurePolicy)
            e0.b_2.B(ComposeUiNodes.SetResolvedCompositionLocals, composer, locals)
            val setHash = ComposeUiNodes.SetCompositeKeyHash
            if (composer.S || composer.O() != hash) {
              m2.a_2.l(hash, composer, hash, setHash)
            }
            e0.b_2.B(ComposeUiNodes.SetModifier, composer, materialized)
            // This key group wraps the whole swatch loop and is closed by p(false) after it. The
            // following p(true) closes the column node.
            composer.b0(-2119006159)
            for (u in NoteColors.colorNames as List<String>) {
              val sized = modifier.size(34.dp)
              val shape = CircleShape
              val bordered = g2.v0_2.e(app.widget.action.J0_2.e(sized, shape).background(p.colorFor(u),
                  geometry.D_2.a), 1f, p.border, shape)
              val changed = composer.f(onDismiss) or composer.f(u)
              var onClick = composer.O()
              val empty = e0.n_2.a
              if (changed || onClick === empty) {
                onClick = SelectAction(onDismiss, u, state)
                composer.m0(onClick)
              }
              val clickable = bordered.clickable(onClick = onClick as Function0<Unit>)
              // The semantics action depends only on the colour name, so it is cached separately
              // from onClick.
              val nameChanged = composer.f(u)
              var semantics = composer.O()
              if (nameChanged || semantics === empty) {
                semantics = SemanticsAction(u, 12)
                composer.m0(semantics)
              }
              BoxAdapter.box(clickable.semantics(false, semantics as Function1<SemanticsPropertyReceiver, Unit>), composer, 0)
            }
            composer.p(false)
            composer.p(true)
          } else {
            composer.U()
          }
        }
      }
    }
    return Unit
  }
}
