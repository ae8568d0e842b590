/*
 * Bundles many small suspending bodies into one callable type. Each instance fixes a kind number
 * and two values when it is built, and invoke casts those values and its argument to whatever the
 * chosen branch needs. The branches cover Glance widget sessions and action callbacks, forwarding
 * between flows and channels, image loading and fetching, popup tracking, drag and hover input,
 * and note sync and deletion. Some branches build another instance to hand on as a plain suspend
 * function; kind 10, for example, wraps kind 9. If the values supplied do not match the kind, the
 * casts throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // SessionWorker is internal

package app.widget.action

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.action.ToggleableStateKey
import androidx.glance.appwidget.createUniqueRemoteUiName
import androidx.glance.session.SessionWorker
import com.velvedor.app.TackApp
import com.velvedor.app.widget.NotesWidgetReceiver
import com.velvedor.app.widget.TickItem
import app.repository.NoteRepository
import app.repository.RealtimeClient
import compose.foundation.gestures.DragScrollState
import compose.foundation.interaction.InteractionSourceAdapter
import compose.ui.platform.ProducerCollector
import compose.ui.platform.RefusedContextKey
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import model.NoteRef
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.SourceFetchResult
import coil3.request.ImageRequest
import app.network.NetworkResponse
import app.network.contentType
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shared suspending block; [kind] selects which body runs. [receiver] and [captured]
 * are the values the block was built with, [input] is the value it is invoked with.
 */
class ActionCoroutine(
    val kind: Int,
    val receiver: Any?,
    val captured: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Any kind number not listed, including a negative one, falls through to the final branch,
     * which syncs a single note. Most branches return Unit, but kinds 7, 11, 12, 18, 22 and 24
     * return the value their last call produces.
     */
    override suspend fun invoke(input: Any?): Any? = when (kind) {
        // Closes the session of an app widget
        0 -> {
            // The session is removed from the map before it is shut down. If the map has no entry
            // for this widget's key, the whole branch does nothing, so closing the same widget
            // twice is harmless.
            val sessions = input as widget.SessionManagerState
            val key = createUniqueRemoteUiName((captured as AppWidgetId).appWidgetId)
            val session = sessions.sessions.remove(key) as widget.WidgetSession?
            if (session != null) {
                // The event channel is closed and the running flag is cleared before the job is
                // cancelled, in that order.
                session.events.close(null)
                session.running.set(false)
                session.job.cancel(null)
            }
            Unit
        }

        1 -> {
            val context = receiver as Context
            val widgetReceiver = captured as androidx.glance.appwidget.GlanceAppWidgetReceiver
            // The update for the receiver runs here. Failures are logged instead of being thrown
            // to the caller.
            try {
                app.widget.action.GlanceWidgetManager(context).updateReceiver(widgetReceiver, (widgetReceiver as NotesWidgetReceiver).updater)
            } catch (e: CancellationException) {
                // cancellation is not reported
            } catch (e: Throwable) {
                Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
            }
            Unit
        }

        // Runs the action callback named in the broadcast intent
        2 -> {
            val intent = receiver as Intent
            // Any missing extra throws IllegalArgumentException. That exception is caught by the
            // Throwable handler below and logged, so the caller never sees it.
            try {
                val extras = intent.extras
                    ?: throw IllegalArgumentException("The intent must have action parameters extras.")
                val paramsBundle = extras.getBundle("ActionCallbackBroadcastReceiver:parameters")
                    ?: throw IllegalArgumentException("The intent must contain a parameters bundle using extra: ActionCallbackBroadcastReceiver:parameters")
                val parameters = actionParametersOf()
                val values = parameters.parameterMap
                // Each entry in the parameters bundle is copied into the action parameters under a
                // key with the same name. A null bundle value removes that key instead of storing
                // null.
                for (key in paramsBundle.keySet()) {
                    val paramKey = ActionParameters.Key<Any>(key)
                    val value = paramsBundle.get(key)
                    values.get(paramKey)
                    if (value == null) {
                        values.remove(paramKey)
                        continue
                    }
                    values.put(paramKey, value)
                }
                // The checked flag is only added when the intent carries it. A toggle's new state
                // then reaches the callback through ToggleableStateKey.
                if (extras.containsKey("android.widget.extra.CHECKED")) {
                    val checkedKey = ToggleableStateKey
                    val checked = extras.getBoolean("android.widget.extra.CHECKED")
                    values.get(checkedKey)
                    values.put(checkedKey, checked)
                }
                val className = extras.getString("ActionCallbackBroadcastReceiver:callbackClass")
                    ?: throw IllegalArgumentException("The intent must contain a work class name string using extra: ActionCallbackBroadcastReceiver:callbackClass")
                // This check uses the intent itself, not the extras bundle read above. A missing
                // id throws here rather than letting getInt quietly return 0.
                if (!intent.hasExtra("ActionCallbackBroadcastReceiver:appWidgetId")) {
                    throw IllegalArgumentException("To update the widget, the intent must contain the AppWidgetId integer using extra: ActionCallbackBroadcastReceiver:appWidgetId")
                }
                val glanceId = AppWidgetId(extras.getInt("ActionCallbackBroadcastReceiver:appWidgetId"))
                val context = captured as Context
                // The class is loaded by name and must implement ActionCallback. A new instance is
                // then made through a no-argument constructor on every broadcast.
                val callbackClass = Class.forName(className)
                if (!ActionCallback::class.java.isAssignableFrom(callbackClass)) {
                    throw IllegalStateException("Provided class must implement ActionCallback.")
                }
                val callback = callbackClass.getDeclaredConstructor().newInstance() as ActionCallback
                (callback as TickItem).onAction(context, glanceId, parameters)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine can stop. Every other error from
                // parsing or from the callback is only logged.
                throw e
            } catch (e: Throwable) {
                Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
            }
            Unit
        }

        3 -> {
            val producer = input as kotlinx.coroutines.channels.ProducerScope<Any?>
            val flow = captured as Flow<Any?>
            // Every value from the captured flow is passed to the producer scope through the
            // collector.
            flow.collect(ProducerCollector(5, producer))
            Unit
        }

        4 -> {
            val producer = input as kotlinx.coroutines.channels.ProducerScope<Any?>
            val channelFlow = captured as coroutines.ChannelFlowAdapter
            channelFlow.collectTo(producer)
            Unit
        }

        5 -> {
            val collector = input as FlowCollector<Any?>
            val operator = captured as coroutines.FlowOperator
            operator.flowCollect(collector)
            Unit
        }

        6 -> {
            val collector = captured as FlowCollector<Any?>
            // Forwards the invoked value to the captured collector unchanged, one emit per call.
            collector.emit(input)
            Unit
        }

        7 -> {
            val loader = receiver as coil.RealImageLoader
            val request = captured as ImageRequest
            // The loader's result is returned as the block's value.
            loader.execute(request, 1)
        }

        // Repositions the popup whenever its location on screen changes, checked once per frame
        8 -> {
            val scope = input as CoroutineScope
            // The loop runs once per frame until the scope becomes inactive.
            while (scope.isActive) {
                val context = coroutineContext
                // If the coroutine context holds an element under RefusedContextKey, the branch
                // throws ClassCastException before waiting for a frame.
                if (context[RefusedContextKey.key] != null) {
                    throw ClassCastException()
                }
                compose.RuntimeCalls.frameClock(context).withFrameNanos(popupwindow.PopupFrames.positionCheck)
                val popup = captured as popupwindow.PopupWindow
                // The same array holds the previous position and receives the new one. After the
                // check it already holds this frame's position for the next comparison. Example:
                // old (10, 20) and new (10, 25) differ in y, so the popup is repositioned; new
                // (10, 20) would skip the update.
                val location = popup.lastLocation
                val oldX = location[0]
                val oldY = location[1]
                popup.ownerView.getLocationOnScreen(location)
                if (oldX != location[0] || oldY != location[1]) {
                    popup.updatePosition()
                }
            }
            Unit
        }

        9 -> {
            val sessions = input as widget.SessionManagerState
            val key = (captured as widget.WidgetSession).key
            // Does the same removal and shutdown as kind 0, but the key comes from a session
            // object rather than a widget id.
            val session = sessions.sessions.remove(key) as widget.WidgetSession?
            if (session != null) {
                session.events.close(null)
                session.running.set(false)
                session.job.cancel(null)
            }
            Unit
        }

        10 -> {
            val sessionManager = (receiver as SessionWorker).glanceSessionManager
            // Wraps the close logic as a kind 9 block. That lets the session manager run it under
            // its lock, so the removal does not race with other session-map changes.
            val closeSession = ActionCoroutine(9, null, captured as widget.WidgetSession)
            (sessionManager as widget.SessionManager).runWithLock(closeSession)
            Unit
        }

        11 -> {
            val worker = captured as SessionWorker
            val timeouts = input as widget.SessionTimeouts
            val context = worker.workerContext
            val onTimeout = widget.TimeoutBlock(timeouts, worker, null, 0)
            val work = api.TokenRequestBlock(worker, timeouts, null)
            // The scope's result is returned. The work block and the timeout block share the same
            // timeouts object and worker.
            coroutineScope(blocks.SessionWorkBlock(context, work, onTimeout, null, 18))
        }

        12 -> {
            val app = receiver as TackApp
            val events = app.messages.events
            // Collects app message events until that flow ends. Each event goes to the snackbar
            // state through the collector, which also holds the app.
            events.collect(SwitchedCollector(10, captured as androidx.compose.material3.SnackbarHostState, app))
        }

        // Syncs once for every request sent to the repository's channel
        13 -> {
            val repository = captured as NoteRepository
            // Iterating the channel suspends until a request arrives and ends when the channel is
            // closed. The request's contents are never read; each one triggers a full sync.
            for (request in repository.syncRequests) {
                repository.sync()
            }
            Unit
        }

        // Keeps the realtime connection alive with a ping every 30 seconds
        14 -> {
            val scope = input as CoroutineScope
            while (scope.isActive) {
                // The delay comes first, so the first ping goes out 30 seconds after start.
                // Cancellation during the delay leaves the loop.
                delay(30000L)
                (captured as RealtimeClient).webSocket?.send("{\"event\":\"pusher:ping\",\"data\":{}}")
            }
            Unit
        }

        15 -> {
            val interactions = receiver as InteractionSourceAdapter
            // Passes the captured hover-enter interaction to the adapter. Kind 16 does the same
            // for hover exit.
            interactions.emit(captured as androidx.compose.foundation.interaction.HoverInteraction.Enter)
            Unit
        }

        16 -> {
            val interactions = receiver as InteractionSourceAdapter
            interactions.emit(captured as androidx.compose.foundation.interaction.HoverInteraction.Exit)
            Unit
        }

        17 -> {
            val node = receiver as compose.foundation.DraggableNode
            val mutex = node.mutex
            val scrollScope = node.scrollScope
            val block = coroutines.DragBlock(node, captured as compose.foundation.GestureBlock, null, 13)
            // The drag block runs with user-input priority, using the node's mutex and scroll
            // scope.
            coroutineScope(ui.overscroll.MutateBlock(ui.overscroll.MutatePriority.UserInput, mutex, block, scrollScope, null))
            Unit
        }

        18 -> {
            // A helper job is started in the caller's scope while this branch waits for a single
            // drag event. The finally block cancels the helper whether the receive succeeds, fails
            // or is cancelled. The event received is the return value.
            val job = (input as CoroutineScope).launch(block = blocks.LibraryBlock(2, null))
            try {
                val channel = captured as ReceiveChannel<Any?>
                channel.receive() as compose.foundation.DragEvent
            } finally {
                job.cancel()
            }
        }

        19 -> {
            val state = captured as DragScrollState
            val scope = input as CoroutineScope
            try {
                // Handles one drag event per pass. The two thresholds are converted from dp to
                // pixels on every event, using the density held in the state.
                while (scope.coroutineContext.isActive) {
                    val event = (state.f as kotlinx.coroutines.channels.Channel<Any?>).receive() as compose.foundation.DragEvent
                    val firstPx = (state.e as androidx.compose.ui.unit.Density).dpToPx(compose.foundation.DragThresholds.first)
                    val secondPx = (state.e as androidx.compose.ui.unit.Density).dpToPx(compose.foundation.DragThresholds.second)
                    DragScrollState.a(state, state.b as compose.foundation.ScrollingLogic, event, firstPx, secondPx)
                }
            } finally {
                // The reset runs however the loop ends, whether by cancellation, an exception or
                // the scope going inactive.
                state.g = null
            }
            Unit
        }

        20 -> {
            val scrollable = receiver as compose.foundation.ScrollingLogic
            scrollable.f(ui.overscroll.MutatePriority.UserInput, captured as suspend (Any?) -> Unit)
            Unit
        }

        21 -> {
            (receiver as Job).join()
            (captured as compose.foundation.GestureTarget).end()
            Unit
        }

        22 -> {
            val fetcher = captured as image.NetworkFetcher
            val response = input as NetworkResponse
            // A response with no body fails here before any source is built.
            val body = response.body ?: throw IllegalStateException("body == null")
            val source = image.NetworkFetcher.source(fetcher, body) as ImageSource
            // The MIME type is worked out from the request URL together with the response's
            // Content-Type header.
            val mimeType = image.NetworkFetcher.mimeType(fetcher.url, response.headers.contentType())
            SourceFetchResult(source, mimeType, DataSource.NETWORK)
        }

        23 -> {
            val app = receiver as TackApp
            val list = captured as List<*>
            // The message is shown only when deleteForever reports success. The wording depends on
            // the count: one note gives "Note deleted forever", and three notes give "3 notes
            // deleted forever".
            if (app.noteRepository().deleteForever(list)) {
                app.messages.showMessage(
                    if (list.size == 1) "Note deleted forever" else "${list.size} notes deleted forever",
                    null,
                    null,
                )
            }
            Unit
        }

        24 -> {
            val list = ArrayList<Any?>()
            val interactions = (receiver as InteractionSourceAdapter).interactions
            // A fresh list is made on every invocation and given to the collector with the state.
            // The collect call does not return until the interactions flow ends.
            val collector = SwitchedCollector(12, list, captured as MutableState<Any?>)
            interactions.collect(collector)
        }

        else -> {
            val repository = (receiver as TackApp).noteRepository()
            val id = (captured as NoteRef).id
            // Only the note's id is passed on; the rest of the reference is not used.
            repository.syncNote(id)
            Unit
        }
    }
}
