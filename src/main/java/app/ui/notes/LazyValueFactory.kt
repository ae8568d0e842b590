@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // library internals (Coil, lifecycle, navigation-compose) merged into these kinds

package app.ui.notes

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollState
import compose.foundation.text.selection.TextSelectionColorsDefaults
import ui.theme.ThemeColors
import java.lang.reflect.Method
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.ServiceConfigurationError

/**
 * Each call picks its value by t. Values not in 0..28 fall through to the last branch. Most
 * branches build a new object on every call.
 */
class LazyValueFactory(val t: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (t) {
            0 -> Unit
            1 -> e0.b_2.w("default")
            2 -> e0.b_2.w(null)
            3 -> e0.b_2.w("")
            4 -> e0.b_2.w("")
            5 -> {
                // Any failure while listing providers is rethrown as ServiceConfigurationError
                // with the original as cause. Callers therefore see one error type whatever went
                // wrong.
                val iterator = try {
                    Arrays.asList(y3.c_2()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                H0.c_2.I(c5.j_2.O(c5.j_2.L(iterator)))
            }
            6 -> {
                val iterator = try {
                    // The iterator has no elements, so the result is built from an empty sequence.
                    Arrays.asList<D3.c_2>().iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                H0.c_2.I(c5.j_2.O(c5.j_2.L(iterator)))
            }
            7 -> ThemeColors.defaultColors
            8 -> LazyStaggeredGridScrollState(intArrayOf(0), intArrayOf(0))
            9 -> androidx.lifecycle.SavedStateHandlesVM()
            10 -> {
                val builder = G2.w_2(4)
                val initializer = InitializerLambda(24)
                builder.a(E2.b_2::class, initializer)
                builder.c()
            }
            // Bound to the main looper, so posted work runs on the main thread whichever thread
            // calls invoke.
            11 -> Handler(Looper.getMainLooper())
            12 -> true
            13 -> {
                J.t_2.a
                null
            }
            14 -> androidx.compose.ui.unit.IntOffset.Zero
            15 -> androidx.compose.ui.unit.IntOffset.Zero
            // Always throws. Reaching it means the saved-state registry owner local had no value.
            16 -> throw IllegalStateException(
                "CompositionLocal LocalSavedStateRegistryOwner not present"
            )
            17 -> {
                Q.g_2.a
                null
            }
            18 -> {
                // Hidden framework method, looked up reflectively; null when unavailable
                try {
                    val m = SQLiteDatabase::class.java.getDeclaredMethod(
                        "getThreadSession"
                    )
                    // getDeclaredMethod also returns non-public methods, and calling such a method
                    // through reflection needs setAccessible(true).
                    m.setAccessible(true)
                    m
                } catch (e: Throwable) {
                    null
                }
            }
            19 -> {
                // Looks for the four-argument beginTransaction on the return type of the stored
                // method. A null method, a missing overload or any other failure yields null
                // instead of throwing.
                try {
                    val value = (S2.c_2.i_2 as G4.h_2).value as Method?
                    value?.returnType?.getDeclaredMethod(
                        "beginTransaction",
                        Int::class.javaPrimitiveType, SQLiteTransactionListener::class.java,
                        Int::class.javaPrimitiveType, CancellationSignal::class.java
                    )
                } catch (e: Throwable) {
                    null
                }
            }
            20 -> {
                g5.M_2.a
                n5.d_2.h
            }
            21 -> {
                androidx.compose.foundation.text.selection.LocalSelectionRegistrar
                null
            }
            22 -> TextSelectionColorsDefaults.DefaultTextSelectionColors
            23 -> {
                Z.l_2.a
                Z.c_2.a
            }
            24 -> {
                // This branch never returns a value: the message call is always followed by a
                // throw.
                e0.t_2.d("Unexpected call to default provider")
                throw G4.f_2()
            }
            25 -> {
                m3.q_2.a
                m3.b_2.a
            }
            26 -> m3.m_2.a_3
            27 -> n0.c_2(LinkedHashMap())
            28 -> {
                n0.f_2.a
                null
            }
            else -> {
                p0.c_2.a
                null
            }
        }
    }
}
