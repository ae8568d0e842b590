/*
 * Supplies default or initial values on demand for many unrelated consumers. The value comes from
 * the kind fixed at construction: fresh Compose mutable states, lists built from service-loader
 * targets, theme and selection colour defaults, a staggered-grid scroll state, a view-model
 * factory, a main-thread Handler, and SQLite methods found by reflection. The class holds no state
 * besides kind, so calls can repeat in any order, although kind 16 always throws instead of
 * returning. Nothing is created when the factory is built, only when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // library internals (Coil, lifecycle, navigation-compose) merged into these kinds
@file:OptIn(coil3.annotation.InternalCoilApi::class)

package app.ui.notes

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.navigation.compose.BackStackEntryIdViewModel
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import coil3.network.okhttp.internal.OkHttpNetworkFetcherServiceLoaderTarget
import coil3.util.DecoderServiceLoaderTarget
import coil3.util.toImmutableList
import androidx.compose.runtime.mutableStateOf
import compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import compose.foundation.text.selection.TextSelectionColorsDefaults
import ui.theme.ThemeColors
import java.lang.reflect.Method
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.ServiceConfigurationError

/**
 * Each call picks its value by kind. Values not in 0..28 fall through to the last branch. Most
 * branches build a new object on every call.
 */
class LazyValueFactory(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> Unit
            1 -> mutableStateOf<Any?>("default")
            2 -> mutableStateOf<Any?>(null)
            // Kinds 3 and 4 both start from an empty string, but each call returns a separate
            // state. Writing to one never changes another.
            3 -> mutableStateOf<Any?>("")
            4 -> mutableStateOf<Any?>("")
            5 -> {
                // Any Throwable from building the target is rethrown as ServiceConfigurationError,
                // keeping the original message and cause. The iterator is then drained into a list
                // before the immutable conversion.
                val iterator = try {
                    Arrays.asList(OkHttpNetworkFetcherServiceLoaderTarget()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                iterator.asSequence().toList().toImmutableList()
            }
            6 -> {
                val iterator = try {
                    Arrays.asList<DecoderServiceLoaderTarget>().iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                iterator.asSequence().toList().toImmutableList()
            }
            7 -> ThemeColors.defaultColors
            8 -> LazyStaggeredGridScrollState(intArrayOf(0), intArrayOf(0))
            9 -> androidx.lifecycle.SavedStateHandlesVM()
            10 -> {
                val builder = InitializerViewModelFactoryBuilder()
                val initializer = InitializerLambda(24)
                // The resulting factory has a single initializer, registered for
                // BackStackEntryIdViewModel. InitializerLambda(24) is cast to the CreationExtras
                // receiver type that addInitializer takes.
                builder.addInitializer(BackStackEntryIdViewModel::class, initializer as CreationExtras.() -> BackStackEntryIdViewModel)
                builder.build()
            }
            // Looper.getMainLooper() binds the Handler to the main thread, so anything posted
            // through it runs there, whichever thread called invoke.
            11 -> Handler(Looper.getMainLooper())
            12 -> true
            13 -> {
                compose.foundation.LazyDefaultObject.instance
                null
            }
            14 -> androidx.compose.ui.unit.IntOffset.Zero
            15 -> androidx.compose.ui.unit.IntOffset.Zero
            16 -> throw IllegalStateException(
                "CompositionLocal LocalSavedStateRegistryOwner not present"
            )
            17 -> {
                compose.foundation.LazyDefaultObject.instance
                null
            }
            18 -> {
                // Hidden framework method, looked up reflectively; null when unavailable
                try {
                    val method = SQLiteDatabase::class.java.getDeclaredMethod(
                        "getThreadSession"
                    )
                    method.setAccessible(true)
                    method
                } catch (e: Throwable) {
                    null
                }
            }
            19 -> {
                try {
                    // Any failure here is caught and yields null. That covers reading the lazy
                    // value, the cast, and a missing beginTransaction overload on the method's
                    // return type. A null Method also yields null through the safe calls.
                    val value = (database.FrameworkDatabaseStatics.getThreadSessionMethod as Lazy<*>).value as Method?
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
                kotlinx.coroutines.Dispatchers.Default
                kotlinx.coroutines.Dispatchers.IO
            }
            21 -> {
                androidx.compose.foundation.text.selection.LocalSelectionRegistrar
                null
            }
            22 -> TextSelectionColorsDefaults.DefaultTextSelectionColors
            23 -> {
                compose.foundation.LazyDefaultObject.instance
            }
            24 -> {
                compose.SlotTables.composeRuntimeError("Unexpected call to default provider")
                throw NoWhenBranchMatchedException()
            }
            25 -> {
                coil3.compose.AsyncImagePreviewHandler
                coil3.compose.AsyncImagePreviewHandler.Default
            }
            26 -> coil3.compose.AsyncImageModelEqualityDelegate.Default
            // A new LinkedHashMap is passed on each call, so separate holders from this kind start
            // empty and share no entries.
            27 -> compose.saveableStateHolderImpl(LinkedHashMap())
            28 -> {
                LocalSaveableStateRegistry
                null
            }
            else -> {
                compose.foundation.LazyDefaultObject.instance
                null
            }
        }
    }
}
