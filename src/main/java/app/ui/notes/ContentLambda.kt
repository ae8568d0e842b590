@file:OptIn(androidx.compose.runtime.InternalComposeApi::class) // Composer.consume, compoundKeyHash

package app.ui.notes

import a0.O2_2
import a0.O3_2
import a0.v4_2
import a0.w4_2
import a0.y1
import actions.TagAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import components.FilterChips
import components.FilterState
import components.NoteColors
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
  constructor(palette: AppColors?, capturedA: Any?, capturedB: MutableState<Any?>?, caseId: Int) : this(caseId, palette, capturedA, capturedB)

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
        val composer = p2 as Composer
        val flags = p3 as Int
        run {
          // skip when the inputs are unchanged
          if ((flags and 0x11) != 16 || !composer.skipping) {
            // Reminders later than the current time in zone use textPrimary; past reminders and
            // the exact current instant use textMuted.
            O3_2.b("Set reminder", null, if (pick.isAfter(ZonedDateTime.now(zone))) palette.textPrimary else palette.textMuted, 0L, e1.t_2.m, 0L,
                null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131034)
          } else {
            composer.skipToGroupEnd()
          }
        }
      }
      1 -> {
        val palette = _palette as AppColors
        val loading = capturedA as MutableState<Any?>
        val isSignUp = capturedB as MutableState<Any?>
        val composer = p2 as Composer
        val flags = p3 as Int
        run {
          if ((flags and 0x11) != 16 || !composer.skipping) {
            if (loading.value as Boolean) {
              // Each branch opens with its own key and closes with endReplaceGroup(), so the two keys must
              // stay distinct and each startReplaceGroup needs its endReplaceGroup().
              composer.startReplaceGroup(-374374899)
              val color = palette.onAccent
              // While loading is true, the indicator replaces the label entirely.
              O2_2.a(androidx.compose.foundation.layout.c_2.e(q0.o_2.b, 20f), color, 2f, 0L, 0, composer, 390)
              composer.endReplaceGroup()
            } else {
              composer.startReplaceGroup(-1397546121)
              O3_2.b(if (isSignUp.value as Boolean) "Create account" else "Sign in", null, 0L,
                  app.widget.action.B0_2.t(16), e1.t_2.m, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0,
                  131030)
              composer.endReplaceGroup()
            }
          } else {
            composer.skipToGroupEnd()
          }
        }
      }
      2 -> {
        val labels = capturedA as List<Tag>
        val palette = _palette as AppColors
        val onToggle = capturedB as Function1<Any?, Any?>
        val composer = p2 as Composer
        val flags = p3 as Int
        run {
          if ((flags and 0x11) != 16 || !composer.skipping) {
            for (u in labels) {
              val shape = I.e_2.a(20)
              val modifier = q0.o_2.b
              val background = androidx.compose.foundation.a_2.a(app.widget.action.J0_2.e(modifier, shape), palette.chipBackground, geometry.D_2.a)
              // The cached click action is rebuilt only when onToggle or this tag changed or
              // nothing is stored yet (the Composer.Empty sentinel). Otherwise the stored TagAction is
              // reused.
              val changed = composer.changed(onToggle) or composer.changed(u)
              var onClick = composer.rememberedValue()
              if (changed || onClick === Composer.Empty) {
                onClick = TagAction(7, onToggle, u)
                composer.updateRememberedValue(onClick)
              }
              val padded = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.d(background,
                  false, null, onClick as Function0<Unit>, 15), 14f, 9f)
              val alignment = q0.c_2.p
              val measurePolicy = z.b0_2.a(z.i.a, alignment, composer, 48)
              val hash = composer.compoundKeyHash.hashCode()
              val locals = composer.currentCompositionLocalMap
              val materialized = q0.a_2.c(composer, padded)
              val factory = P0.i.b
              // emit the row node
              composer.startReusableNode()
              // When inserting the node is created from factory; otherwise useNode is called instead.
              if (composer.inserting) {
                composer.createNode(factory)
              } else {
                composer.useNode()
              }
              compose.RuntimeCalls.set(P0.i.f, composer, measurePolicy)
              compose.RuntimeCalls.set(P0.i.e, composer, locals)
              val setHash = P0.i.g
              // The hash is written only for a new node or when the stored value differs from it.
              if (composer.inserting || composer.rememberedValue() != hash) {
                compose.NodeUpdates.setCompositeKeyHash(hash, composer, hash, setHash)
              }
              compose.RuntimeCalls.set(P0.i.d, composer, materialized)
              val icon = X4.a_2.D()
              val tint = palette.iconTint
              y1.b(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 18f), tint, composer, 432, 0)
              z.c_2.c(composer, androidx.compose.foundation.layout.c_2.p(8f))
              val name = u.name
              val style = (composer.consume(w4_2.a) as v4_2).m
              O3_2.b(name, null, palette.textPrimary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, style, composer, 0, 3120, 55290)
              // Closes the row started by startReusableNode above, once per tag.
              composer.endNode()
            }
          } else {
            composer.skipToGroupEnd()
          }
        }
      }
      3 -> {
        val colors = capturedA as List<Tag>
        val selected = capturedB as FilterState
        val onSelect = _palette as Function1<Any?, Any?>
        val composer = p2 as Composer
        val flags = p3 as Int
        run {
          if ((flags and 0x11) != 16 || !composer.skipping) {
            for (u in colors) {
              val name = u.name
              val current = selected.selectedTag
              // With no selected tag, null is compared with each id, so no chip whose id is
              // non-null is selected.
              val isSelected = current?.id == u.id
              // The cached SelectAction depends on onSelect, selected and the tag. A change to any
              // of them rebuilds it.
              val changed = composer.changed(onSelect) or composer.changedInstance(selected) or composer.changed(u)
              var onClick = composer.rememberedValue()
              if (changed || onClick === Composer.Empty) {
                onClick = SelectAction(onSelect, selected, u, 12)
                composer.updateRememberedValue(onClick)
              }
              FilterChips.filterChip(name, isSelected, onClick as Function0<Unit>, composer, 0)
            }
          } else {
            composer.skipToGroupEnd()
          }
        }
      }
      else -> {
        val p = _palette as AppColors
        val onDismiss = capturedA as Function1<Any?, Any?>
        val state = capturedB as MutableState<Any?>
        val composer = p2 as Composer
        val flags = p3 as Int
        run {
          if ((flags and 0x11) != 16 || !composer.skipping) {
            val scrollState = app.widget.action.P_2.s(composer)
            val modifier = q0.o_2.b
            val scrolled = androidx.compose.foundation.layout.a_2.l(app.widget.action.P_2.t(modifier, scrollState, false), 10f, 4f)
            val measurePolicy = z.b0_2.a(z.i.g(8f), q0.c_2.o, composer, 6)
            val hash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = q0.a_2.c(composer, scrolled)
            val factory = P0.i.b
            // emit the column node
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(factory)
            } else {
              composer.useNode()
            }
            compose.RuntimeCalls.set(P0.i.f, composer, measurePolicy)
            compose.RuntimeCalls.set(P0.i.e, composer, locals)
            val setHash = P0.i.g
            if (composer.inserting || composer.rememberedValue() != hash) {
              compose.NodeUpdates.setCompositeKeyHash(hash, composer, hash, setHash)
            }
            compose.RuntimeCalls.set(P0.i.d, composer, materialized)
            // This key group wraps the whole swatch loop and is closed by endReplaceGroup() after it. The
            // following endNode() closes the column node.
            composer.startReplaceGroup(-2119006159)
            for (u in NoteColors.colorNames as List<String>) {
              val sized = androidx.compose.foundation.layout.c_2.l(modifier, 34f)
              val shape = I.e_2.a
              val bordered = g2.v0_2.e(androidx.compose.foundation.a_2.a(app.widget.action.J0_2.e(sized, shape), p.colorFor(u),
                  geometry.D_2.a), 1f, p.border, shape)
              val changed = composer.changed(onDismiss) or composer.changed(u)
              var onClick = composer.rememberedValue()
              val empty = Composer.Empty
              if (changed || onClick === empty) {
                onClick = SelectAction(onDismiss, u, state)
                composer.updateRememberedValue(onClick)
              }
              val clickable = androidx.compose.foundation.a_2.d(bordered, false, null, onClick as Function0<Unit>, 15)
              // The semantics action depends only on the colour name, so it is cached separately
              // from onClick.
              val nameChanged = composer.changed(u)
              var semantics = composer.rememberedValue()
              if (nameChanged || semantics === empty) {
                semantics = SemanticsAction(u, 12)
                composer.updateRememberedValue(semantics)
              }
              z.m_2.a(X0.n_2.b(clickable, false, semantics as Function1<Any?, Unit>), composer, 0)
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
