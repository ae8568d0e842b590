/*
 * Packs three unrelated one-argument callbacks into one Function1 class. Each public constructor
 * stores its captures in the shared flag, target and stateA to stateC fields along with a case
 * number. invoke casts those fields back and runs the matching branch. Case 0 takes a chosen
 * ZonedDateTime, closes the picker and hands a draft to the stored callback. Case 1 takes a
 * navigation entry, marks two boolean refs and pops the back stack. The last case takes a layer
 * scope and, while the flag is set, offsets, scales and lifts the dragged note; every branch
 * returns Unit.
 */
package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.data.remote.Note
import app.ui.notes.ReminderDialogs
import compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollState
import compose.ui.geometry.PackedOffset
import java.time.ZonedDateTime
import kotlin.jvm.internal.Ref

class CallbackLambda : Function1<Any?, Any?> {
  /**
   * What each field holds depends on caseId, so a cast in invoke is only valid for the constructor
   * that set that caseId.
   */
  private constructor(flag: Boolean, target: Any?, stateA: Any?, stateB: Any?, stateC: Any?, caseId: Int) {
    this.caseId = caseId
    this.flag = flag
    this.stateA = stateA
    this.stateB = stateB
    this.stateC = stateC
    this.target = target
  }

  /**
   * Always case 0, with untickAvailable stored as flag and passed on to createDraft.
   */
  constructor(target: Function1<*, *>?, showPicker: MutableState<Any?>?, untickAvailable: Boolean,
      recurrence: MutableState<Any?>?, untick: MutableState<Any?>?) : this(flag
      = untickAvailable, target = target, stateA = showPicker, stateB = recurrence, stateC = untick,
      caseId = 0)

  /**
   * The argument order differs from the field order: items goes to stateA, listState to stateB and
   * dragTarget to stateC.
   */
  constructor(drag: Boolean, note: Note?, dragTarget: LazyStaggeredGridScrollState?, items: MutableState<Any?>?, listState: MutableState<Any?>?) :
      this(flag = drag, target = note, stateA = items, stateB = listState, stateC = dragTarget, caseId = 2)

  /**
   * saveState becomes flag and is passed on as the second argument of popBackStack.
   */
  constructor(entryFlag: Ref.BooleanRef?, poppedFlag: Ref.BooleanRef?, owner: navigation.BackStackNavigator?, saveState: Boolean, savedState: ArrayDeque<*>?) : this(flag = saveState, target = entryFlag, stateA = poppedFlag, stateB = owner, stateC = savedState, caseId = 1)

  @JvmField val caseId: Int

  @JvmField val flag: Boolean

  @JvmField val target: Any?

  @JvmField val stateA: Any?

  @JvmField val stateB: Any?

  @JvmField val stateC: Any?

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any {
    // Only 0 and 1 are matched explicitly, so any other caseId, including the 2 set by the drag
    // constructor, takes the drag branch.
    when (caseId) {
      0 -> {
        val callback = target as Function1<Any?, Any?>
        val showPicker = stateA as MutableState<Any?>
        val recurrence = stateB as MutableState<Any?>
        val untick = stateC as MutableState<Any?>
        run {
          val dateTime = p1 as ZonedDateTime
          // The picker state is cleared before the callback runs.
          showPicker.value = false
          callback.invoke(createDraft(flag, recurrence, untick, dateTime))
        }
      }
      1 -> {
        val entryFlag = target as Ref.BooleanRef
        val poppedFlag = stateA as Ref.BooleanRef
        val owner = stateB as navigation.BackStackNavigator
        val savedState = stateC as ArrayDeque<*>
        run {
          val entry = p1 as navigation.DestinationEntry
          // Both refs are set before owner.popBackStack runs, even if that call throws.
          entryFlag.element = true
          poppedFlag.element = true
          owner.popBackStack(entry, flag, savedState)
        }
      }
      else -> {
        val item = target as Note
        val dragTarget = stateC as LazyStaggeredGridScrollState
        val items = stateA as MutableState<Any?>
        val listState = stateB as MutableState<Any?>
        run {
          val scope = p1 as geometry.LayerScope
          // When flag is false the scope is left untouched, so the note draws with its default
          // layer values.
          if (flag) {
            // move the dragged note with the pointer, enlarge it and raise it
            val originOffsetPx = ReminderDialogs.findItemOffset(dragTarget, item.id)
            // If the grid reports no offset for this note id, origin falls back to the start
            // offset in items. The start and origin terms then cancel, and the translation equals
            // the offset in listState.
            val origin: Long = if (originOffsetPx != null) {
              originOffsetPx.packed
            } else {
              (items.value as PackedOffset).packed
            }
            // Each PackedOffset keeps x as float bits in the upper 32 bits and y in the lower 32
            // bits. For example, start x 100, listState x 30 and origin x 80 give translationX 30
            // + 100 - 80 = 50.
            val startX = Float.fromBits(((items.value as PackedOffset).packed shr 32).toInt())
            scope.translationX(Float.fromBits(((listState.value as PackedOffset).packed shr 32).toInt()) + startX
                - Float.fromBits((origin shr 32).toInt()))
            val startY = Float.fromBits(((items.value as PackedOffset).packed and 0xffffffffL).toInt())
            scope.translationY(Float.fromBits(((listState.value as PackedOffset).packed and 0xffffffffL).toInt()) + startY
                - Float.fromBits((origin and 0xffffffffL).toInt()))
            scope.scaleX(1.03f)
            scope.scaleY(1.03f)
            // Multiplying by density turns 12 dp of elevation into pixels.
            scope.shadowElevation(scope.layerScope.density() * 12)
          }
        }
      }
    }
    return Unit
  }
}
