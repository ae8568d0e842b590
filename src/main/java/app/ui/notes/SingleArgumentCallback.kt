/*
 * Gathers one-argument callbacks into one invokable object that holds five untyped fields and an
 * index, and takes the call's input as the value that changes per call. The branches start a
 * checklist drag, pass a slice of back-stack entries while navigating, draw the text cursor over a
 * field's content, fill input session settings, register the app's navigation routes, and process
 * one drag-scroll step. Each branch casts the fields to its own types. The secondary constructor
 * fixes index 4 and places its arguments into the shared fields.
 */
package app.ui.notes

import android.graphics.Paint
import android.os.Bundle
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.velvedor.app.MainActivity
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.ChecklistItem
import compose.foundation.gestures.DragScrollState
import compose.foundation.text.CursorState
import compose.foundation.text.InputSessionSettings
import compose.foundation.text.TextDragObserver
import compose.ui.graphics.drawscope.ContentDrawScopeAdapter
import compose.ui.node.TraversableNodes
import compose.ui.platform.TextToolbarHolder
import compose.ui.platform.UnknownLocals
import compose.ui.text.input.PackedTextFieldValue
import compose.ui.text.input.ShownOffsetMapping
import kotlin.jvm.internal.Ref
import screens.RouteContent
import screens.ScreenContent

// Several one-argument callbacks share this class; caseIndex selects the one that runs.
class SingleArgumentCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * The arguments are reordered so that state lands in third and scope in fourth, which is how
     * branch 4 reads them.
     */
    constructor(
        app: TackApp,
        navController: navigation.NavControllerState,
        scope: kotlinx.coroutines.CoroutineScope,
        activity: MainActivity,
        state: MutableState<Any?>,
    ) : this(app, navController, state, scope, activity, 4)

    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val item = first as ChecklistItem
                val haptics = second as androidx.compose.ui.hapticfeedback.HapticFeedback
                val draggedState = third as MutableState<Any?>
                val offsetY = fourth as MutableFloatState
                val offsetX = fifth as MutableFloatState
                // The item is marked as dragged and both offsets are zeroed before the haptic
                // tick, so each drag starts from rest. The end of a swipe sets draggedState back
                // to null.
                draggedState.value = item.id
                setOffset(offsetY, 0f)
                offsetX.floatValue = 0f
                haptics.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.LongPress)
                Unit
            }
            1 -> {
                val called = first as Ref.BooleanRef
                val entries = second as ArrayList<Any?>
                val lastIndex = third as Ref.IntRef
                val navigator = fourth as navigation.BackStackNavigator
                val arguments = fifth as Bundle?
                val entry = input as navigation.DestinationEntry
                // This flag is set on every call, whether or not the entry is found.
                called.element = true
                val index = entries.indexOf(entry)
                val restored: List<*>
                // The entries from lastIndex up to and including the found one are passed along,
                // and lastIndex moves past them, so successive calls hand out consecutive slices.
                // For example, lastIndex 2 with the entry at index 4 gives entries 2..4 and sets
                // lastIndex to 5. An entry found before lastIndex makes subList throw, because
                // start would exceed end.
                if (index != -1) {
                    val start = lastIndex.element
                    val end = index + 1
                    restored = entries.subList(start, end)
                    lastIndex.element = end
                } else {
                    restored = emptyList<Any?>()
                }
                navigator.navigate(entry.destination, arguments, entry, restored)
                Unit
            }
            2 -> {
                val cursorState = first as CursorState
                val offsetMapping = second as ShownOffsetMapping
                val textValue = third as PackedTextFieldValue
                val textState = fourth as compose.text.LegacyTextInputState
                val cursorBrush = fifth as geometry.SolidColor
                val drawScope = input as ContentDrawScopeAdapter
                // The content is drawn first, so the cursor line is painted over the text. With
                // alpha 0 only the content is drawn.
                drawScope.drawContent()
                val canvasScope = drawScope.drawScope
                val alpha = cursorState.cursorAlpha.floatValue
                if (alpha != 0.0f) {
                    val selection = textValue.selection
                    // The upper 32 bits of the packed selection give the offset passed to
                    // offsetMapping.q.
                    val cursorOffset = offsetMapping.q((selection shr 32).toInt())
                    val layout = textState.d()
                    val cursorRect = if (layout != null) {
                        layout.a.c(cursorOffset)
                    } else {
                        // Without a layout the rectangle is empty at the origin, so the line is
                        // drawn near the left edge with zero length.
                        androidx.compose.ui.geometry.Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The cursor width is floored to whole pixels with a minimum of 1. For
                    // example, 2.7 px becomes 2 and 0.4 px becomes 1.
                    var width = Math.floor(drawScope.toPx(compose.text.TextCursor.width).toDouble()).toFloat()
                    if (width < 1.0f) {
                        width = 1.0f
                    }
                    val left = cursorRect.left
                    var halfWidth = width / 2
                    val size = canvasScope.size()
                    val shifted = left + halfWidth
                    // Keep the cursor line inside the drawing bounds.
                    var clamped = Float.fromBits((size shr 32).toInt()) - halfWidth
                    if (!(shifted > clamped)) {
                        clamped = shifted
                    }
                    // After both steps, halfWidth holds the line's centre: left plus half the
                    // width, limited to the range from half the width to the canvas width minus
                    // half the width. For example, with width 2 on a 100 px canvas, left 99.5
                    // gives 99 and left −3 gives 1.
                    if (!(clamped < halfWidth)) {
                        halfWidth = clamped
                    }
                    // Odd widths are centred on a half pixel so the line stays sharp.
                    val x = if (width.toInt() % 2 == 1) {
                        // For example, width 3 with centre 10.7 gives 10.5, while width 2 with
                        // centre 10.7 rounds to 11.
                        Math.floor(halfWidth.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(halfWidth.toDouble()).toFloat()
                    }
                    val top = cursorRect.top
                    // Each point packs the float bits of x in the upper 32 bits and those of y in
                    // the lower 32. Start and end share x, so the line runs vertically from the
                    // rectangle's top to its bottom.
                    val start = (x.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = cursorRect.bottom
                    val end = (x.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas = canvasScope.cursorContext.canvas
                    var paint: drawscope.CursorPaint? = canvasScope.cursorPaint
                    // The paint is created once and cached on the draw scope, so later frames
                    // reuse it.
                    if (paint == null) {
                        paint = geometry.Graphics.newPaint()
                        paint.l(1)
                        canvasScope.cursorPaint = paint
                    }
                    val nativePaint = paint.b as Paint
                    cursorBrush.applyTo(alpha, canvasScope.size(), paint)
                    if (paint.d != null) {
                        paint.f(null)
                    }
                    if (paint.a_3 != 3) {
                        paint.d(3)
                    }
                    // Each property is compared before it is set, so a frame with unchanged values
                    // skips the setter. The stroke width follows the floored width from above, and
                    // the miter is held at 4.
                    if (nativePaint.strokeWidth != width) {
                        paint.k(width)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        nativePaint.strokeMiter = 4.0f
                    }
                    if (paint.a() != 0) {
                        paint.i(0)
                    }
                    if (paint.b() != 0) {
                        paint.j(0)
                    }
                    if (!nativePaint.isFilterBitmap) {
                        paint.g(1)
                    }
                    canvas.drawLine(start, end, paint)
                }
                Unit
            }
            3 -> {
                val textValue = first as PackedTextFieldValue
                val holder = second as TextDragObserver
                val imeOptions = third as androidx.compose.ui.text.input.ImeOptions
                val owner = fourth as textinput.TextInputService
                val callback = fifth as (Any?) -> Any?
                val target = input as InputSessionSettings
                // Without an observer node, the three settings that come from the node are set to
                // null rather than left as they were.
                val node = holder.a
                // Every field of the target is overwritten on each call, so the settings reflect
                // only the latest value, options, service and callback.
                target.h = textValue
                target.imeOptions = imeOptions
                target.c = owner
                target.d = callback
                target.e = if (node != null) node.u else null
                target.f = if (node != null) node.v else null
                target.g = if (node != null) TraversableNodes.currentValueOf(node, UnknownLocals.s) as TextToolbarHolder else null
                Unit
            }
            4 -> {
                val app = first as TackApp
                val navController = second as navigation.NavControllerState
                val state = third as MutableState<Any?>
                val scope = fourth as kotlinx.coroutines.CoroutineScope
                val activity = fifth as MainActivity
                val builder = input as navigation.RouteGraphBuilder
                // Seven routes are registered: board, note/{id}, new, newlist, history/{id},
                // settings and labels. Board and settings use ScreenContent with different
                // argument orders, and the other five use RouteContent with indices 1, 2, 3, 4 and
                // 0.
                val boardContent = ScreenContent(app, navController, scope, activity, state)
                compose.navigation.NavigationCompose.composable(builder, "board", null, compose.ComposableContent(500459435, boardContent, true), 254)
                // Only the two routes with an {id} segment declare arguments, each a single
                // string-typed one. The other routes pass null.
                val noteArgumentBuilder = navigation.RouteArgumentBuilder(1, 0.toByte())
                val noteArgument = noteArgumentBuilder.settings as navigation.RouteArgumentSettings
                val stringType = navigation.RouteArgumentTypes.stringType
                noteArgument.type = stringType
                // Falls back to the string type if type is null.
                val noteType = noteArgument.type as navigation.RouteArgumentType?
                val noteArgs = listOf(navigation.NamedRouteArgument(navigation.RouteArgument(noteType ?: stringType)))
                compose.navigation.NavigationCompose.composable(builder, "note/{id}", noteArgs, compose.ComposableContent(-586457374, RouteContent(app, navController, 1), true), 252)
                compose.navigation.NavigationCompose.composable(builder, "new", null, compose.ComposableContent(1357514531, RouteContent(app, navController, 2), true), 254)
                compose.navigation.NavigationCompose.composable(builder, "newlist", null, compose.ComposableContent(-993480860, RouteContent(app, navController, 3), true), 254)
                // This is the same setup as for note/{id}, built from a new builder so the two
                // routes do not share settings.
                val historyArgument = navigation.RouteArgumentBuilder(1, 0.toByte()).settings as navigation.RouteArgumentSettings
                historyArgument.type = stringType
                val historyType = historyArgument.type as navigation.RouteArgumentType?
                val historyArgs = listOf(navigation.NamedRouteArgument(navigation.RouteArgument(historyType ?: stringType)))
                compose.navigation.NavigationCompose.composable(builder, "history/{id}", historyArgs, compose.ComposableContent(950491045, RouteContent(app, navController, 4), true), 252)
                val settingsContent = ScreenContent(app, scope, activity, navController, state)
                compose.navigation.NavigationCompose.composable(builder, "settings", null, compose.ComposableContent(-1400504346, settingsContent, true), 254)
                compose.navigation.NavigationCompose.composable(builder, "labels", null, compose.ComposableContent(543467559, RouteContent(app, navController, 0), true), 254)
                Unit
            }
            else -> {
                val scrollLogic = first as DragScrollState
                val previousDelta = second as Ref.ObjectRef<Any?>
                val consumed = third as Ref.FloatRef
                val scrollingLogic = fourth as compose.foundation.ScrollingLogic
                val notFinished = fifth as Ref.BooleanRef
                val delta = input as Float
                // When DragScrollState.h returns null, the branch returns false and none of the
                // refs change.
                val next = DragScrollState.h(scrollLogic.f as kotlinx.coroutines.channels.Channel<Any?>)
                if (next != null) {
                    scrollLogic.i(next)
                    // Each received event is added to the running total, and consumed is
                    // recomputed from the whole total rather than from this event alone.
                    val total = (previousDelta.element as compose.foundation.DragEvent).add(next)
                    previousDelta.element = total
                    consumed.element = scrollingLogic.g(scrollingLogic.e(total.total))
                    // notFinished becomes false once DragThresholds.isUnderHalfPixel accepts the
                    // gap between consumed and the incoming delta.
                    notFinished.element = !compose.foundation.DragThresholds.isUnderHalfPixel(consumed.element - delta)
                }
                // The caller gets true when an event was taken and processed, and false otherwise.
                next != null
            }
        }
    }
}
