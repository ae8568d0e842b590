package app.ui.notes

import android.graphics.Paint
import android.os.Bundle
import com.velvedor.app.MainActivity
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.ChecklistItem
import kotlin.jvm.internal.Ref
import screens.RouteContent
import screens.ScreenContent

// Several one-argument callbacks share this class; caseIndex selects the one that runs.
class ContentLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * Builds case 4. state is stored third and scope fourth, which is the order case 4 casts them
     * back in.
     */
    constructor(
        app: TackApp,
        navController: B2.C_2,
        scope: kotlinx.coroutines.CoroutineScope,
        activity: MainActivity,
        state: e0.MutableState<Any?>,
    ) : this(app, navController, state, scope, activity, 4)

    /**
     * Each case casts the five fields to its own types, so a constructor call that pairs the wrong
     * caseIndex with these fields fails with ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val item = first as ChecklistItem
                val haptics = second as F0.a_2
                val selectedItemState = third as e0.MutableState<Any?>
                val offsetAnimatable = fourth as e0.e0_2
                val offsetState = fifth as e0.e0_2
                // Selects this item and zeroes both offsets before the drag starts, so the row
                // begins at its resting position.
                selectedItemState.value = item.id
                setOffset(offsetAnimatable, 0f)
                offsetState.i(0f)
                haptics.a(0)
                Unit
            }
            1 -> {
                val called = first as Ref.BooleanRef
                val entries = second as ArrayList<Any?>
                val lastIndex = third as Ref.IntRef
                val navigator = fourth as E2.g_2
                val arguments = fifth as Bundle?
                val entry = input as B2.k_2
                // Set before any other step, even when the entry is not in the list.
                called.element = true
                // Hands over the entries from lastIndex through the matching entry and moves
                // lastIndex past it. For example, lastIndex 0 and index 2 give subList(0, 3), then
                // lastIndex 3. An index below lastIndex makes subList throw.
                val index = entries.indexOf(entry)
                val restored: List<*>
                if (index != -1) {
                    val start = lastIndex.element
                    val end = index + 1
                    restored = entries.subList(start, end)
                    lastIndex.element = end
                } else {
                    // Entry not found: lastIndex is left unchanged.
                    restored = H4.r_2.f
                }
                navigator.a(entry.g, arguments, entry, restored)
                Unit
            }
            2 -> {
                val cursorState = first as S.g_2
                val offsetMapping = second as f1.q_2
                val textValue = third as f1.x_2
                val textState = fourth as J.Z_2
                val cursorBrush = fifth as geometry.I_2
                val drawScope = input as P0.J_2
                drawScope.a()
                val canvasScope = drawScope.f
                val alpha = cursorState.c.h()
                // Zero alpha draws nothing.
                if (alpha != 0.0f) {
                    val selection = textValue.b
                    // The upper 32 bits of the packed selection hold its start. It is mapped
                    // through offsetMapping before the layout lookup.
                    val cursorOffset = offsetMapping.q((selection shr 32).toInt())
                    val layout = textState.d()
                    val cursorRect = if (layout != null) {
                        layout.a.c(cursorOffset)
                    } else {
                        // Without a layout, the cursor uses an all-zero rectangle.
                        w0.c_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // Floored to whole pixels and never below 1.
                    var width = Math.floor(drawScope.w(J.l0_2.a).toDouble()).toFloat()
                    if (width < 1.0f) {
                        width = 1.0f
                    }
                    val left = cursorRect.a
                    var halfWidth = width / 2
                    val size = canvasScope.c()
                    val shifted = left + halfWidth
                    // Keep the cursor line inside the drawing bounds.
                    var clamped = Float.fromBits((size shr 32).toInt()) - halfWidth
                    if (!(shifted > clamped)) {
                        clamped = shifted
                    }
                    // From here, halfWidth holds the clamped centre x.
                    if (!(clamped < halfWidth)) {
                        halfWidth = clamped
                    }
                    // Odd widths are centred on a half pixel so the line stays sharp.
                    val x = if (width.toInt() % 2 == 1) {
                        Math.floor(halfWidth.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(halfWidth.toDouble()).toFloat()
                    }
                    val top = cursorRect.b
                    // Packs x into the upper 32 bits and top into the lower 32 bits as raw float
                    // bits, the same layout as size.
                    val start = (x.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = cursorRect.d
                    val end = (x.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas = canvasScope.f.c
                    // The paint is cached on canvasScope, so l(1) runs only when it is first
                    // created.
                    var paint: E2.d_2? = canvasScope.i
                    if (paint == null) {
                        paint = geometry.D_2.g()
                        paint.l(1)
                        canvasScope.i = paint
                    }
                    val nativePaint = paint.b as Paint
                    // Each following property is written only when it differs from the current
                    // value.
                    cursorBrush.a(alpha, canvasScope.c(), paint)
                    if (paint.d != null) {
                        paint.f(null)
                    }
                    if (paint.a_3 != 3) {
                        paint.d(3)
                    }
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
                    canvas.j(start, end, paint)
                }
                Unit
            }
            3 -> {
                val textValue = first as f1.x_2
                val holder = second as S.b_2
                val mapping = third as f1.k_2
                val owner = fourth as A4.k_2
                val callback = fifth as (Any?) -> Any?
                val target = input as S.q_2
                // With no node, e, f and g are all set to null.
                val node = holder.a
                target.h = textValue
                target.i_2 = mapping
                target.c = owner
                target.d = callback
                target.e = if (node != null) node.u else null
                target.f = if (node != null) node.v else null
                target.g = if (node != null) P0.f_2.i(node, Q0.p0_2.s) as Q0.Q0_2 else null
                Unit
            }
            4 -> {
                val app = first as TackApp
                val navController = second as B2.C_2
                val state = third as e0.MutableState<Any?>
                val scope = fourth as kotlinx.coroutines.CoroutineScope
                val activity = fifth as MainActivity
                val builder = input as B2.z_2
                val boardContent = ScreenContent(app, navController, scope, activity, state)
                // Routes without arguments pass 254; the routes with an {id} argument pass 252.
                X4.a_2.r(builder, "board", null, m0.d_2(500459435, boardContent, true), 254)
                val noteArgumentBuilder = B1.d_2(1, 0.toByte())
                val noteArgument = noteArgumentBuilder.g as I3.i
                val stringType = B2.H_2.d
                noteArgument.g = stringType
                // Falls back to the string type if g is null.
                val noteType = noteArgument.g as B2.d_2?
                val noteArgs = Z2.u_2.H(B2.g_2(B2.h_2(noteType ?: stringType)))
                X4.a_2.r(builder, "note/{id}", noteArgs, m0.d_2(-586457374, RouteContent(app, navController, 1), true), 252)
                X4.a_2.r(builder, "new", null, m0.d_2(1357514531, RouteContent(app, navController, 2), true), 254)
                X4.a_2.r(builder, "newlist", null, m0.d_2(-993480860, RouteContent(app, navController, 3), true), 254)
                val historyArgument = B1.d_2(1, 0.toByte()).g as I3.i
                historyArgument.g = stringType
                val historyType = historyArgument.g as B2.d_2?
                val historyArgs = Z2.u_2.H(B2.g_2(B2.h_2(historyType ?: stringType)))
                X4.a_2.r(builder, "history/{id}", historyArgs, m0.d_2(950491045, RouteContent(app, navController, 4), true), 252)
                // Uses the other ScreenContent constructor, with the same values in a different
                // order.
                val settingsContent = ScreenContent(app, scope, activity, navController, state)
                X4.a_2.r(builder, "settings", null, m0.d_2(-1400504346, settingsContent, true), 254)
                X4.a_2.r(builder, "labels", null, m0.d_2(543467559, RouteContent(app, navController, 0), true), 254)
                Unit
            }
            else -> {
                val scrollLogic = first as E.s_2
                val previousDelta = second as Ref.ObjectRef<Any?>
                val consumed = third as Ref.FloatRef
                val scrollingLogic = fourth as v.u0_2
                val notFinished = fifth as Ref.BooleanRef
                val delta = input as Float
                // Returns whether a value was taken. Only then do previousDelta, consumed and
                // notFinished change.
                val next = E.s_2.h(scrollLogic.f as kotlinx.coroutines.channels.Channel<Any?>)
                if (next != null) {
                    scrollLogic.i(next)
                    // Adds next to the running total kept in previousDelta.
                    val total = (previousDelta.element as v.Q_2).a(next)
                    previousDelta.element = total
                    consumed.element = scrollingLogic.g(scrollingLogic.e(total.a))
                    // Derived from the gap between what was consumed and the requested delta.
                    notFinished.element = !v.P_2.a(consumed.element - delta)
                }
                next != null
            }
        }
    }
}
