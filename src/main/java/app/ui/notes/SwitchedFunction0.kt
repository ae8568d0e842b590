/*
 * Wraps a numbered action and one argument as a no-argument function, so any of them can be passed
 * where a () -> Any? is expected. Both kind and payload are fixed at construction, so every invoke
 * repeats the same step on the same object. invoke casts payload to the type that kind needs and
 * either returns a value or returns Unit after a side effect. A payload of the wrong type makes
 * the cast throw ClassCastException.
 */
package app.ui.notes

import androidx.lifecycle.ViewModelProvider
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.lifecycle.Lifecycle
import call.CallHolder
import call.ChannelHolder
import channel.ChannelUtils
import classpath.ClassPathScanner
import classpath.ZipFileSystems
import closing.ClosableHolder
import collection.CollectionUtils
import compat.ActivityOptionsApi34
import content.ContentHolder
import database.DatabaseConfig
import database.DatabaseHelper
import dictation.DictationManager
import errors.DbErrorHandler
import events.EventCallback
import events.EventSource
import okhttp3.internal.http2.ErrorCode
import http2.SocketConnection
import input.InputHolder
import input.TextInputViewHolder
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import kotlin.jvm.functions.Function0
import navigation.NavBackStackEntryHolder
import okio.Path.Companion.toPath
import app.painter.PainterCallback
import app.painter.DrawablePainter
import producer.ProducerHolder
import savedstate.SavedStateHandleViewModel
import scroll.ScrollHolder
import scroll.ScrollPosition
import androidx.sqlite.SQLiteDriver
import tasks.CallableHolder
import tasks.ScanFilter
import time.TimeProvider
import time.TimeValue
import toggle.ToggleHolder
import values.ValueHolder
import views.ViewHolderSource
import binding.TextNodeBinding

/**
 * Runs one of several small actions on [payload], selected by [kind].
 */
class SwitchedFunction0(
    val kind: Int,
    val payload: Any?,
) : () -> Any? {
    /**
     * Any kind outside 0 to 28, negative values included, falls through to the final else branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Returns the list's current size as an Int.
            0 -> (payload as ArrayList<*>).size
            1 -> {
                (payload as DictationManager).stopListening()
                Unit
            }
            2 -> {
                // Both checks must pass before any ViewModel lookup; a failing check throws
                // IllegalStateException with the message shown.
                val impl = (payload as NavBackStackEntryHolder).impl
                check(impl.savedStateRegistryAttached) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to " +
                        "the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry " +
                        "reaches the CREATED state)."
                }
                check(impl.lifecycle.state != Lifecycle.State.DESTROYED) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle after the " +
                        "NavBackStackEntry is destroyed."
                }
                val lookup = ViewModelProvider(impl.owner, impl.defaultFactory.value)
                val modelClass = SavedStateHandleViewModel::class
                // qualifiedName is null for local and anonymous classes, so those are rejected
                // before the lookup.
                val className = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key has the same form ViewModelProvider uses by default, so the lookup
                // shares the instance a plain get(modelClass) would give; the result is that
                // model's handle.
                lookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass).handle
            }
            // A redraw is requested only when a layer node exists; otherwise the branch does
            // nothing.
            3 -> {
                (payload as compose.foundation.lazy.layout.LazyLayoutItemAnimation).layerNode?.let { node ->
                    node.invalidateDraw()
                }
                Unit
            }
            4 -> PainterCallback(payload as DrawablePainter)
            5 -> (payload as Float).toFloat()
            6 -> {
                val socket = payload as SocketConnection
                // When writing the ping throws IOException, the connection is closed with
                // PROTOCOL_ERROR for both codes, and the exception is passed along.
                try {
                    socket.writer.ping(2, 0, false)
                } catch (e: IOException) {
                    val code = ErrorCode.PROTOCOL_ERROR
                    socket.close(code, code, e)
                }
                Unit
            }
            // Returns the payload itself; the cast only checks its type.
            7 -> payload as ContentHolder
            8 -> {
                (payload as Runnable).run()
                Unit
            }
            // Returns whatever call produces, and any exception it throws propagates to the
            // caller.
            9 -> (payload as Callable<*>).call()
            10 -> (payload as CallableHolder).compute()
            // Passes the negated current value to onValueChange, so true becomes
            // onValueChange(false); value changes only if that callback changes it.
            11 -> {
                (payload as ToggleHolder).apply { onValueChange.invoke(!value) }
                Unit
            }
            12 -> (payload as Array<Any?>).iterator()
            // ":memory:" is SQLite's name for an in-memory database, so nothing is written to a
            // file.
            13 -> (payload as SQLiteDriver).open(":memory:")
            14 -> payload as ValueHolder
            // The new position always starts at 0.0f.
            15 -> ScrollPosition(payload as ViewHolderSource, 0.0f)
            16 -> (payload as ScrollHolder).current()
            17 -> TimeValue((payload as TimeProvider).currentValue())
            // Each invoke adds one more EventCallback built from this same source, so repeated
            // calls register repeated callbacks.
            18 -> {
                (payload as EventSource).registry().add(EventCallback(payload, 0))
                Unit
            }
            19 -> (payload as ClosableHolder).result()
            20 -> {
                (payload as AutoCloseable).close()
                Unit
            }
            21 -> {
                val pendingIntent = (payload as RemoteAction).actionIntent
                // From API 34 the intent is sent with an options bundle, and a cancelled intent is
                // logged instead of thrown; older versions send it plainly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    try {
                        pendingIntent.send(ActivityOptionsApi34.configure(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntent error: $e",
                        )
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }
            22 -> {
                ChannelUtils.release(payload as ChannelHolder)
                Unit
            }
            // The !! throws NullPointerException when no call is held.
            23 -> {
                (payload as CallHolder).call!!.cancel()
                Unit
            }
            24 -> {
                val holder = payload as ProducerHolder
                // A holder that is not attached yields an empty list instead of its current value.
                if (holder.attached) CollectionUtils.currentValue(holder) else emptyList<Any?>()
            }
            25 -> {
                val scanner = payload as ClassPathScanner
                val classLoader = scanner.classLoader
                val fileSystem = scanner.fileSystem
                // Directory roots of the class path
                val fileRoots = ArrayList<Pair<*, *>>()
                // getResources("") lists the directory roots; only "file" URLs become roots, and a
                // file:/app/classes/ URL becomes the path /app/classes.
                for (url in Collections.list(classLoader.getResources(""))) {
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(fileSystem, File(url.toURI()).toString().toPath())
                    }
                    if (root != null) {
                        fileRoots.add(root)
                    }
                }
                // Jar roots, found through their manifests
                val jarRoots = ArrayList<Pair<*, *>>()
                // Each jar on the class path that contains a manifest gives one URL here.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var root: Pair<*, *>? = null
                    if (urlString.startsWith("jar:file:")) {
                        val suffixStart = urlString.indexOf("!")
                        if (suffixStart != -1) {
                            // The substring drops the leading "jar:" and everything from "!" on,
                            // so jar:file:/libs/a.jar!/META-INF/MANIFEST.MF yields
                            // file:/libs/a.jar.
                            val zipPath = File(URI.create(urlString.substring(4, suffixStart))).toString().toPath()
                            root = Pair(
                                ZipFileSystems.open(zipPath, fileSystem, ScanFilter(15)),
                                ClassPathScanner.ROOT,
                            )
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Directory roots come before jar roots in the returned list, and no duplicates
                // are removed.
                fileRoots + jarRoots
            }
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            26 -> ((payload as InputHolder).view as View).context
                .getSystemService("input_method") as InputMethodManager
            // The false argument makes this connection a non-full editor.
            27 -> BaseInputConnection((payload as TextInputViewHolder).view, false)
            28 -> {
                val config = payload as DatabaseConfig
                val dbName = config.name
                // A null name or an unset no-backup flag passes the name through unchanged;
                // otherwise a name such as notes.db becomes an absolute path inside the no-backup
                // files directory.
                val helper = if (dbName == null || !config.useNoBackupDirectory) {
                    DatabaseHelper(
                        config.context,
                        config.name,
                        DbErrorHandler(15),
                        config.callback,
                        config.allowDataLoss,
                    )
                } else {
                    val noBackupDir = config.context.getNoBackupFilesDir()
                    val dbFile = File(noBackupDir, dbName)
                    DatabaseHelper(
                        config.context,
                        dbFile.absolutePath,
                        DbErrorHandler(15),
                        config.callback,
                        config.allowDataLoss,
                    )
                }
                // The write-ahead logging setting from the config is applied before the helper is
                // returned.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }
            else -> {
                (payload as TextNodeBinding).apply {
                    // Clears the cached layout first so that the semantics, measurement and draw
                    // passes that follow rebuild it; this branch always returns true.
                    cachedLayout = null
                    invalidateSemantics()
                    invalidateMeasurement()
                    invalidateDraw()
                }
                true
            }
        }
    }
}
