/*
 * Seven small coroutine bodies in one SuspendLambda, selected by kind. Kind 0 reads a content Uri
 * into bytes, 1 marks finished navigation transitions complete, 2 downloads an update package
 * while publishing progress, 3 starts two controller jobs, 4 adds an id and value to a Preferences
 * snapshot, 5 writes a session string into MutablePreferences, and any other kind starts a
 * recorder. The coroutine runtime calls create to copy the arguments into a fresh instance bound
 * to the lambda's receiver, then invokeSuspend runs the body; invoke does both in one call. No
 * body contains a suspension point, so each result is returned directly.
 */
package app.ui.notes;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import com.velvedor.app.update.Release;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Set;


public final class TackSuspendWork extends suspend.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 to 5 select the bodies named by case; create maps every other value to 6, which takes the
     * default recorder body.
     */
    public final int kind;
    public final Object firstArg;
    /**
     * For kinds 0 and 2 to 5, create fills this with the receiver passed to the lambda; for kind 1
     * and the default it is set by the five-argument constructor and carried over unchanged.
     */
    public Object result;
    public final Object secondArg;

    public TackSuspendWork(Object firstArg, Object secondArg, final kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public TackSuspendWork(Object result, Object firstArg, Object secondArg, final kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.result = result;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final kotlin.coroutines.Continuation continuation, final Object value) {
        switch (this.kind) {
            default:
                return new TackSuspendWork((dictation.Recorder) this.result, (dictation.DictationManager) this.firstArg, (channels.SignalChannel) this.secondArg, continuation, 6);
            case 5:
                final TackSuspendWork keySave = new TackSuspendWork((app.repository.SessionStore) this.firstArg, (String) this.secondArg, continuation, 5);
                keySave.result = value;
                return keySave;
            case 4:
                final TackSuspendWork idAdd = new TackSuspendWork((String) this.firstArg, (String) this.secondArg, continuation, 4);
                idAdd.result = value;
                return idAdd;
            case 3:
                final TackSuspendWork controllerStart = new TackSuspendWork((gestures.InputState) this.firstArg, (foundation.Controller) this.secondArg, continuation, 3);
                controllerStart.result = value;
                return controllerStart;
            case 2:
                final TackSuspendWork download = new TackSuspendWork((app.update.install.UpdateInstaller) this.firstArg, (Release) this.secondArg, continuation, 2);
                download.result = value;
                return download;
            case 1:
                return new TackSuspendWork((MutableState) this.result, (navhost.ScreenNavigator) this.firstArg, (androidx.compose.runtime.snapshots.SnapshotStateList) this.secondArg, continuation, 1);
            case 0:
                final TackSuspendWork read = new TackSuspendWork((ContentResolver) this.firstArg, (Uri) this.secondArg, continuation, 0);
                read.result = value;
                return read;
        }
    }

    @Override
    public final Object invoke(final Object receiver, final Object completion) {
        switch (this.kind) {
            default:
                // Kinds 1, 5 and the default discard what invokeSuspend returns and give back
                // Unit; kinds 0, 2, 3 and 4 return the body's result to the caller.
                final TackSuspendWork recording = (TackSuspendWork) this.create((kotlin.coroutines.Continuation) completion, receiver);
                final kotlin.Unit recordingResult = kotlin.Unit.INSTANCE;
                recording.invokeSuspend(recordingResult);
                return recordingResult;
            case 5:
                final TackSuspendWork keySave = (TackSuspendWork) this.create((kotlin.coroutines.Continuation) completion, receiver);
                final kotlin.Unit keySaveResult = kotlin.Unit.INSTANCE;
                keySave.invokeSuspend(keySaveResult);
                return keySaveResult;
            case 4:
                return ((TackSuspendWork) this.create((kotlin.coroutines.Continuation) completion, receiver)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 3:
                return ((TackSuspendWork) this.create((kotlin.coroutines.Continuation) completion, receiver)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                return ((TackSuspendWork) this.create((kotlin.coroutines.Continuation) completion, receiver)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                final TackSuspendWork transitionsDone = (TackSuspendWork) this.create((kotlin.coroutines.Continuation) completion, receiver);
                final kotlin.Unit transitionsResult = kotlin.Unit.INSTANCE;
                transitionsDone.invokeSuspend(transitionsResult);
                return transitionsResult;
            case 0:
                return ((TackSuspendWork) this.create((kotlin.coroutines.Continuation) completion, receiver)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(final Object outcome) {
        final int kind = this.kind;
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final Object firstArg = this.firstArg;
        final Object secondArg = this.secondArg;
        switch (kind) {
            default: {
                final channels.SignalChannel signalChannel = (channels.SignalChannel) secondArg;
                results.ResultKt.throwOnFailure(outcome);
                // The channel is closed in finally, so it is closed whether start returns true,
                // returns false after the snackbar, or throws.
                try {
                    if (!((dictation.Recorder) this.result).start()) {
                        ((dictation.DictationManager) firstArg).app.registry.showSnackbar("The microphone couldn\u2019t be opened.", null, null);
                    }
                } finally {
                    signalChannel.close(null);
                }
                return unit;
            }
            case 5: {
                final androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.result;
                results.ResultKt.throwOnFailure(outcome);
                // result is the MutablePreferences receiver, so the string is written in place
                // under the store's key and only Unit is returned.
                preferences.set(((app.repository.SessionStore) firstArg).key, (String) secondArg);
                return unit;
            }
            case 4: {
                results.ResultKt.throwOnFailure(outcome);
                final androidx.datastore.preferences.core.Preferences preferences = (androidx.datastore.preferences.core.Preferences) this.result;
                // The snapshot is copied before editing, and the copy is converted back and
                // returned as the new Preferences.
                final androidx.datastore.preferences.core.MutablePreferences updated = preferences.toMutablePreferences();
                final String id = (String) firstArg;
                final String value = (String) secondArg;
                final androidx.datastore.preferences.core.Preferences.Key key = store.StoreKeys.idSet;
                final Set set = (Set) preferences.get(key);
                // An absent id set counts as empty; adding an id already present leaves the set as
                // it was, so {a} plus b becomes {a, b} and {a} plus a stays {a}.
                updated.set(key, kotlin.collections.SetsKt.plus(set == null ? kotlin.collections.EmptySet.INSTANCE : set, id));
                // The value goes under a key derived from valuePrefix and the id, next to the
                // shared id set.
                updated.set(store.StoreKeysKt.scoped(store.StoreKeys.valuePrefix, id), value);
                return updated.toPreferences();
            }
            case 3: {
                results.ResultKt.throwOnFailure(outcome);
                final kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.result;
                // UNDISPATCHED makes each child run on the current thread until its first
                // suspension before launch returns, so job 1 begins before job 2 is launched.
                final kotlinx.coroutines.CoroutineStart undispatched = kotlinx.coroutines.CoroutineStart.UNDISPATCHED;
                final gestures.InputState inputState = (gestures.InputState) firstArg;
                final foundation.Controller controller = (foundation.Controller) secondArg;
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, undispatched, new foundation.ControllerJob(inputState, controller, null, 1));
                // Only the second Job is returned; both are children of the receiver scope.
                return kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, undispatched, new foundation.ControllerJob(inputState, controller, null, 2));
            }
            case 2: {
                results.ResultKt.throwOnFailure(outcome);
                final app.update.install.UpdateInstaller updateInstaller = (app.update.install.UpdateInstaller) firstArg;
                final kotlinx.coroutines.flow.MutableStateFlow progress = updateInstaller.state;
                final Release release = (Release) secondArg;
                final File apkFile = updateInstaller.apkFile(release);
                String url = release.downloadUrl;
                Boolean done;
                // A non-empty file already under the final name counts as a finished download: the
                // state becomes Ready with no progress and true is returned without any network
                // call.
                if (apkFile.exists() && apkFile.length() > 0L) {
                    final app.update.install.Ready value = new app.update.install.Ready(release, null);
                    progress.setValue(value);
                    done = Boolean.TRUE;
                } else {
                    // The download directory is created if needed, and every file left in it,
                    // including any earlier .part file, is deleted before a fresh attempt.
                    updateInstaller.downloadDir().mkdirs();
                    final File[] listFiles = updateInstaller.downloadDir().listFiles();
                    if (listFiles != null) {
                        for (File stale : listFiles) {
                            stale.delete();
                        }
                    }
                    final app.update.install.Ready value2 = new app.update.install.Ready(release, 0.0f);
                    progress.setValue(value2);
                    // Relative download paths are resolved against the base address
                    if (!kotlin.text.StringsKt.startsWith(url, "http", false)) {
                        // The "http" check is case-sensitive; trailing slashes are trimmed from
                        // the base before joining, so "pkg.apk" becomes base + "/pkg.apk".
                        url = kotlin.text.StringsKt.trimEnd(network.api.ServerRoot.url("https://updates.example/android/UPDATE_TOKEN_PLACEHOLDER"), '/') + "/" + url;
                    }
                    // Bytes go to a .part file beside the target and are renamed only at the end,
                    // so the apk name never points at a partial file that the size check above
                    // would accept.
                    final File partFile = new File(updateInstaller.downloadDir(), kotlin.jvm.internal.Intrinsics.stringPlus(apkFile.getName(), ".part"));
                    Object downloaded;
                    try {
                        final okhttp3.Request.Builder httpRequestBuilder = new okhttp3.Request.Builder();
                        httpRequestBuilder.url(url);
                        final okhttp3.Response response = updateInstaller.httpClient.newCall(httpRequestBuilder.build()).execute();
                        try {
                            final okhttp3.ResponseBody body = response.body();
                            // A status outside 200 to 299 throws, which the outer catch turns into
                            // false and a Failed state.
                            if (!response.isSuccessful()) {
                                throw new IllegalStateException("download " + response.code());
                            }
                            long total = body.contentLength();
                            // contentLength is -1 when the length is unknown; clamping to 1 keeps
                            // the percentage division from dividing by zero or a negative.
                            if (total < 1L) {
                                total = 1L;
                            }
                            final InputStream in = body.source().inputStream();
                            try {
                                final FileOutputStream out = new FileOutputStream(partFile);
                                try {
                                    final byte[] array = new byte[65536];
                                    int lastPercent = -1;
                                    long copied = 0L;
                                    while (true) {
                                        final int read = in.read(array);
                                        if (read < 0) {
                                            break;
                                        }
                                        out.write(array, 0, read);
                                        copied += read;
                                        // Long arithmetic: with total 200000, after 65536 bytes
                                        // the percent is 100*65536/200000 = 32, published as 0.32;
                                        // a new state is set only when the whole-number percent
                                        // changes.
                                        final int percent = (int) (100 * copied / ((total < 1L) ? 1L : total));
                                        if (percent != lastPercent) {
                                            final app.update.install.Ready value3 = new app.update.install.Ready(release, percent / 100.0f);
                                            progress.setValue(value3);
                                            lastPercent = percent;
                                        }
                                    }
                                } catch (Throwable writeError) {
                                    kotlin.io.CloseableKt.closeFinally(out, writeError);
                                    throw writeError;
                                }
                                out.close();
                            } catch (Throwable streamError) {
                                kotlin.io.CloseableKt.closeFinally(in, streamError);
                                throw streamError;
                            }
                            in.close();
                        } catch (Throwable responseError) {
                            kotlin.io.CloseableKt.closeFinally(response, responseError);
                            throw responseError;
                        }
                        response.close();
                        // Success means the rename succeeded; a false rename leads to a Failed
                        // state like an error, but without a log line.
                        downloaded = partFile.renameTo(apkFile);
                    } catch (Throwable failure) {
                        // Any throwable from the request, the copy or the rename is wrapped as a
                        // failure value rather than propagated.
                        downloaded = results.ResultKt.createFailure(failure);
                    }
                    // A wrapped failure is logged and becomes false, so this kind returns a
                    // Boolean in every case and the final state is Ready or Failed.
                    final Throwable error = lang.Results.exceptionOrNull(downloaded);
                    if (error != null) {
                        Log.w("TackUpdate", "download: " + error.getMessage());
                        downloaded = Boolean.FALSE;
                    }
                    done = (Boolean) downloaded;
                    final Object next = done.booleanValue() ? new app.update.install.Ready(release, null) : new app.update.install.Failed(release);
                    progress.setValue(next);
                }
                return done;
            }
            case 1: {
                results.ResultKt.throwOnFailure(outcome);
                // result holds a set of back stack entries; each is checked against the
                // navigator's current back stack and the pending list.
                final Iterable entries = (Set) ((MutableState) this.result).getValue();
                final navigation.Navigator navigator = (navhost.ScreenNavigator) firstArg;
                final androidx.compose.runtime.snapshots.SnapshotStateList pending = (androidx.compose.runtime.snapshots.SnapshotStateList) secondArg;
                for (navigation.BackStackEntry entry : (Iterable<navigation.BackStackEntry>) entries) {
                    // Only entries in neither list are marked complete; entries still on the back
                    // stack or still pending are left as they are.
                    if (!((List) navigator.getState().backStack.source.getValue()).contains(entry) && !pending.contains(entry)) {
                        navigator.getState().markTransitionComplete(entry);
                    }
                }
                return unit;
            }
            case 0: {
                results.ResultKt.throwOnFailure(outcome);
                final ContentResolver contentResolver = (ContentResolver) firstArg;
                final Uri uri = (Uri) secondArg;
                // Reads the whole stream; any failure yields null
                Object bytes;
                try {
                    final InputStream stream = contentResolver.openInputStream(uri);
                    // A null stream from openInputStream also yields null, so callers cannot tell
                    // a missing stream from a read error.
                    if (stream == null) {
                        bytes = null;
                    } else {
                        try {
                            bytes = kotlin.io.ByteStreamsKt.readBytes(stream);
                        } catch (Throwable readError) {
                            kotlin.io.CloseableKt.closeFinally(stream, readError);
                            throw readError;
                        }
                        stream.close();
                    }
                } catch (Throwable failure) {
                    bytes = results.ResultKt.createFailure(failure);
                }
                // The wrapped failure is discarded here, and the exception is not logged.
                return !(bytes instanceof lang.ResultFailure) ? bytes : null;
            }
        }
    }
}
