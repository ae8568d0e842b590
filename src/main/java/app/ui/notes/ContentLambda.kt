package app.ui.notes

import compose.material.ProgressIndicators
import compose.material.MaterialText
import compose.material.TypographyStyles
import compose.material.MaterialLocals
import compose.material.MaterialIcon
import actions.TagAction
import components.FilterChips
import components.FilterState
import components.NoteColors
import java.time.ZoneId
import java.time.ZonedDateTime
import model.Tag
import ui.theme.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Label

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
            MaterialText.text("Set reminder", null, if (pick.isAfter(ZonedDateTime.now(zone))) palette.textPrimary else palette.textMuted, 0L, androidx.compose.ui.text.font.FontWeight.SemiBold, 0L,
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
              ProgressIndicators.circularProgressIndicator(androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier, 20f), color, 2f, 0L, 0, composer, 390)
              composer.p(false)
            } else {
              composer.b0(-1397546121)
              MaterialText.text(if (isSignUp.value as Boolean) "Create account" else "Sign in", null, 0L,
                  app.widget.action.B0_2.t(16), androidx.compose.ui.text.font.FontWeight.SemiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0,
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
              val shape = I.e_2.a(20)
              val modifier = androidx.compose.ui.Modifier
              val background = androidx.compose.foundation.a_2.a(app.widget.action.J0_2.e(modifier, shape), palette.chipBackground, geometry.D_2.a)
              // The cached click action is rebuilt only when onToggle or this tag changed or
              // nothing is stored yet (the e0.n_2.a sentinel). Otherwise the stored TagAction is
              // reused.
              val changed = composer.f(onToggle) or composer.f(u)
              var onClick = composer.O()
              if (changed || onClick === e0.n_2.a) {
                onClick = TagAction(7, onToggle, u)
                composer.m0(onClick)
              }
              val padded = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.d(background,
                  false, null, onClick as Function0<Unit>, 15), 14f, 9f)
              val alignment = androidx.compose.ui.Alignment.CenterVertically
              val measurePolicy = z.b0_2.a(z.i.a, alignment, composer, 48)
              val hash = composer.T.hashCode()
              val locals = composer.l()
              val materialized = compose.ui.ComposedModifiers.materializeModifier(composer, padded)
              val factory = P0.i.b
              // emit the row node
              composer.f0()
              // When S is set the node is created from factory; otherwise p0 is called instead.
              if (composer.S) {
                composer.k(factory)
              } else {
                composer.p0()
              }
              e0.b_2.B(P0.i.f, composer, measurePolicy)
              e0.b_2.B(P0.i.e, composer, locals)
              val setHash = P0.i.g
              // The hash is written only for a new node or when the stored value differs from it.
              if (composer.S || composer.O() != hash) {
                m2.a_2.l(hash, composer, hash, setHash)
              }
              e0.b_2.B(P0.i.d, composer, materialized)
              val icon = Icons.AutoMirrored.Outlined.Label
              val tint = palette.iconTint
              MaterialIcon.icon(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 18f), tint, composer, 432, 0)
              z.c_2.c(composer, androidx.compose.foundation.layout.c_2.p(8f))
              val name = u.name
              val style = (composer.j(MaterialLocals.typography) as TypographyStyles).labelLarge
              MaterialText.text(name, null, palette.textPrimary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, style, composer, 0, 3120, 55290)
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
            val modifier = androidx.compose.ui.Modifier
            val scrolled = androidx.compose.foundation.layout.a_2.l(app.widget.action.P_2.t(modifier, scrollState, false), 10f, 4f)
            val measurePolicy = z.b0_2.a(z.i.g(8f), androidx.compose.ui.Alignment.Top, composer, 6)
            val hash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = compose.ui.ComposedModifiers.materializeModifier(composer, scrolled)
            val factory = P0.i.b
            // emit the column node
            composer.f0()
            if (composer.S) {
              composer.k(factory)
            } else {
              composer.p0()
            }
            e0.b_2.B(P0.i.f, composer, measurePolicy)
            e0.b_2.B(P0.i.e, composer, locals)
            val setHash = P0.i.g
            if (composer.S || composer.O() != hash) {
              m2.a_2.l(hash, composer, hash, setHash)
            }
            e0.b_2.B(P0.i.d, composer, materialized)
            // This key group wraps the whole swatch loop and is closed by p(false) after it. The
            // following p(true) closes the column node.
            composer.b0(-2119006159)
            for (u in NoteColors.colorNames as List<String>) {
              val sized = androidx.compose.foundation.layout.c_2.l(modifier, 34f)
              val shape = I.e_2.a
              val bordered = g2.v0_2.e(androidx.compose.foundation.a_2.a(app.widget.action.J0_2.e(sized, shape), p.colorFor(u),
                  geometry.D_2.a), 1f, p.border, shape)
              val changed = composer.f(onDismiss) or composer.f(u)
              var onClick = composer.O()
              val empty = e0.n_2.a
              if (changed || onClick === empty) {
                onClick = SelectAction(onDismiss, u, state)
                composer.m0(onClick)
              }
              val clickable = androidx.compose.foundation.a_2.d(bordered, false, null, onClick as Function0<Unit>, 15)
              // The semantics action depends only on the colour name, so it is cached separately
              // from onClick.
              val nameChanged = composer.f(u)
              var semantics = composer.O()
              if (nameChanged || semantics === empty) {
                semantics = SemanticsAction(u, 12)
                composer.m0(semantics)
              }
              z.m_2.a(X0.n_2.b(clickable, false, semantics as Function1<Any?, Unit>), composer, 0)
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
