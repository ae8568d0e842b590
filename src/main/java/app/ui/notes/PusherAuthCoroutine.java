/*
 * Suspend lambda with three unrelated bodies selected by variant, all sharing the receiver, first,
 * second and third slots. Variant 0 moves a text field's cursor to one end, requests focus and
 * runs a callback. Variant 1 starts two pointer-handling child coroutines on the scope it is
 * invoked with. Variant 2 asks the server over HTTP to authorise a realtime channel, then
 * subscribes to it on the given WebSocket, or closes the socket when authorisation fails. invoke
 * always goes through i, which builds a fresh instance, and then runs that instance's k body.
 */
package app.ui.notes;

import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.repository.RealtimeClient;

import compose.foundation.text.selection.SelectionManager;
import compose.ui.text.input.PackedTextFieldValue;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import network.api.ServerRoot;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;

import java.util.ArrayList;
import java.util.Map;

public final class PusherAuthCoroutine extends coroutines.KotlinSuspendLambda implements Function2 {

    public final int variant;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Not final, because i sets it on the variant 1 copy to the scope passed to invoke; variants 0
     * and 2 get it from the constructor instead.
     */
    public Object receiver;

    public PusherAuthCoroutine(PointerInputScope pointerInputScope, compose.text.TextGestureState gestureState, SelectionManager manager, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.first = pointerInputScope;
        this.second = gestureState;
        this.third = manager;
    }

    @Override
    public final Continuation i(Continuation continuation, Object value) {
        switch (this.variant) {
            case 0:
                return new PusherAuthCoroutine((ItemActions) this.receiver, (androidx.compose.ui.focus.FocusRequester) this.first, (Function0) this.second, (MutableState) this.third, continuation, 0);
            case 1: {
                PusherAuthCoroutine copy = new PusherAuthCoroutine((PointerInputScope) this.first, (compose.text.TextGestureState) this.second, (SelectionManager) this.third, continuation);
                copy.receiver = value;
                return copy;
            }
            default:
                return new PusherAuthCoroutine((RealtimeClient) this.receiver, (WebSocket) this.first, (String) this.second, (String) this.third, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0: {
                // A fresh instance is made on each invoke, so starting the lambda again does not
                // reuse the receiver or fields of an earlier run.
                PusherAuthCoroutine coroutine = (PusherAuthCoroutine) i(continuation, coroutineScope);
                Unit unit = Unit.INSTANCE;
                coroutine.k(unit);
                return unit;
            }
            case 1: {
                PusherAuthCoroutine coroutine = (PusherAuthCoroutine) i(continuation, coroutineScope);
                Unit unit = Unit.INSTANCE;
                coroutine.k(unit);
                return unit;
            }
            default: {
                PusherAuthCoroutine coroutine = (PusherAuthCoroutine) i(continuation, coroutineScope);
                Unit unit = Unit.INSTANCE;
                coroutine.k(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object k(Object obj) {
        int variant = this.variant;
        int cursor = 0;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                MutableState mutableState = (MutableState) this.third;
                // Rethrows if the resume value is a failed Result, before any state is touched.
                kotlin.ResultKt.throwOnFailure(obj);
                ItemActions itemActions = (ItemActions) this.receiver;
                // With a null receiver nothing changes: the cursor is not moved, focus is not
                // requested and the callback is not run.
                if (itemActions != null) {
                    PackedTextFieldValue textFieldValue = (PackedTextFieldValue) mutableState.getValue();
                    // Place the cursor at the end of the text unless the actions ask for the start
                    if (!itemActions.enabled) {
                        cursor = ((PackedTextFieldValue) mutableState.getValue()).text.string.length();
                    }
                    // The selection collapses to a single cursor position. For the text "abc" it
                    // becomes 3..3 when enabled is false and 0..0 when enabled is true.
                    mutableState.setValue(PackedTextFieldValue.copy(textFieldValue, null, compose.text.TextRanges.packed(cursor, cursor), 5));
                    ((androidx.compose.ui.focus.FocusRequester) this.first).requestFocus();
                    ((Function0) this.second).invoke();
                }
                return unit;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                // UNDISPATCHED makes both children start running on the current thread until they
                // first suspend, so both are active before k returns.
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                PointerInputScope pointerInputScope = (PointerInputScope) this.first;
                compose.text.TextGestureState gestureState = (compose.text.TextGestureState) this.second;
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, start, new compose.foundation.TextFieldPointerCoroutine(pointerInputScope, gestureState, null, 0));
                SelectionManager manager = (SelectionManager) this.third;
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, start, new PointerOrMigrationCoroutine(pointerInputScope, manager, null, 6));
                return unit;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(obj);
                RealtimeClient realtimeClient = (RealtimeClient) this.receiver;
                WebSocket webSocket = (WebSocket) this.first;
                String socketId = (String) this.second;
                String channelName = (String) this.third;
                // Authorise the private channel, then subscribe to it over the socket
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(ServerRoot.url("https://api.example/api/broadcasting/auth"));
                form.FormFields formBuilder = new form.FormFields(16);
                formBuilder.add("socket_id", socketId);
                formBuilder.add("channel_name", channelName);
                // The body is a form carrying socket_id and channel_name, sent as a POST.
                requestBuilder.method("POST", new http.FormRequestBody(formBuilder.names, formBuilder.values));
                Request request = requestBuilder.build();
                Object result;
                try {
                    // execute blocks the current thread until the response arrives; any network
                    // error is caught below and turned into a failure.
                    Response response = realtimeClient.httpClient.newCall(request).execute();
                    try {
                        ResponseBody responseBody;
                        String body;
                        JsonElement authElement;
                        JsonPrimitive authPrimitive;
                        // result is null if the status is not successful, the body is missing, the
                        // JSON has no auth key, or auth is a JSON null. A body that is not a JSON
                        // object, or an auth value that is an object or array, throws instead and
                        // ends up as a failure.
                        if (response.isSuccessful() && (responseBody = response.body()) != null && (body = responseBody.string()) != null
                                && (authElement = (JsonElement) JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(body)).get("auth")) != null
                                && !((authPrimitive = JsonElementKt.getJsonPrimitive(authElement)) instanceof JsonNull)) {
                            result = authPrimitive.getContent();
                        } else {
                            result = null;
                        }
                    } catch (Throwable th) {
                        // closeFinally closes the response and rethrows, so errors raised inside
                        // still reach the outer catch.
                        kotlin.io.CloseableKt.closeFinally(response, th);
                        throw th;
                    }
                    response.close();
                } catch (Throwable th2) {
                    result = kotlin.ResultKt.createFailure(th2);
                }
                // A failure is treated the same as a missing auth, so exceptions and a refused
                // authorisation take the same path.
                String auth = (String) (result instanceof Result.Failure ? null : result);
                if (auth == null) {
                    Log.w("TackRealtime", "couldn't authorise ".concat(channelName));
                    // 1000 is the WebSocket normal-closure code. The socket is closed rather than
                    // left open without the subscription.
                    webSocket.close(1000, null);
                } else {
                    Pair[] dataPairs = new Pair[2];
                    JsonPrimitive authValue = JsonElementKt.JsonPrimitive(auth);
                    dataPairs[0] = new Pair("auth", authValue);
                    JsonPrimitive channelValue = JsonElementKt.JsonPrimitive(channelName);
                    dataPairs[1] = new Pair("channel", channelValue);
                    Map dataMap = MapsKt.mapOf(dataPairs);
                    JsonObject data = new JsonObject(dataMap);
                    Pair[] messagePairs = new Pair[2];
                    JsonPrimitive event = JsonElementKt.JsonPrimitive("pusher:subscribe");
                    messagePairs[0] = new Pair("event", event);
                    messagePairs[1] = new Pair("data", data);
                    Map messageMap = MapsKt.mapOf(messagePairs);
                    // The text sent looks like
                    // {"event":"pusher:subscribe","data":{"auth":A,"channel":C}}, where A is the
                    // auth string from the server and C is the channel name.
                    String message = new JsonObject(messageMap).toString();
                    webSocket.send(message);
                }
                return unit;
            }
        }
    }

    /**
     * Used by i to copy variants 0 and 2; the variant argument is stored as given and selects the
     * body k runs.
     */
    public PusherAuthCoroutine(Object receiver, Object first, Object second, Object third, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
