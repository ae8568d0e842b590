/*
 * Back callback that turns the system's back gesture events into a gesture session, which feeds
 * the onBack handler. A started event opens a session, each progressed event is pushed into the
 * session's channel, and a press or a cancel ends the gesture; active tracks whether a gesture is
 * under way. The scope and onBack fields are passed into every new session, so both must be set
 * before the first event arrives.
 */
package app.backpress;

import activity.BackEventCompat;
import activity.OnBackPressedCallback;

import backhandler.BackGestureSession;

import channels.EventChannel;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PredictiveBackCallback extends OnBackPressedCallback {
    public BackGestureSession controller;
    public CoroutineScope scope;
    public boolean active;
    public Function2 onBack;

    @Override
    public void handleOnBackCancelled() {
        // Cancelling drops the gesture but keeps the session object, marked non-predictive, so the
        // next press replaces it instead of reusing it.
        BackGestureSession current = this.controller;
        if(current != null) {
            current.cancel();
        }

        BackGestureSession session = this.controller;
        if(session != null) {
            session.isPredictiveBack = false;
        }

        this.active = false;
    }

    @Override
    public void handleOnBackPressed() {
        BackGestureSession current = this.controller;
        // A session that did not start as a predictive gesture is replaced by a fresh one.
        if(current != null && !current.isPredictiveBack) {
            current.cancel();
            this.controller = null;
        }

        // A plain press with no gesture before it still gets a session, so onBack runs for that
        // press too.
        if(this.controller == null) {
            this.controller = new BackGestureSession(this.scope, false, this.onBack, this);
        }

        // Closing the session's channel marks the end of the event stream; unlike the cancel path,
        // the session itself is not cancelled here.
        BackGestureSession session = this.controller;
        if(session != null) {
            ((EventChannel) session.channel).close(null);
        }

        BackGestureSession finished = this.controller;
        if(finished != null) {
            finished.isPredictiveBack = false;
        }

        this.active = false;
    }

    @Override
    public void handleOnBackProgressed(final BackEventCompat backEvent) {
        super.handleOnBackProgressed(backEvent);

        BackGestureSession current = this.controller;
        // Events that arrive with no session are dropped, and trySend does not suspend, so this
        // call returns at once.
        if(current != null) {
            ((EventChannel) current.channel).trySend(backEvent);
        }
    }

    @Override
    public void handleOnBackStarted(final BackEventCompat backEvent) {
        super.handleOnBackStarted(backEvent);

        BackGestureSession current = this.controller;
        if(current != null) {
            current.cancel();
        }

        // A disabled callback starts no new session, though the previous session was already
        // cancelled above.
        if(this.enabled) {
            this.controller = new BackGestureSession(this.scope, true, this.onBack, this);
        }

        this.active = true;
    }

    public PredictiveBackCallback(boolean enabled) {
        super(enabled);
    }
}
