/*
 * Function0 that merges seven actions behind one class, chosen by kind. It uses four untyped
 * slots, first to fourth, whose meaning depends on the kind. Kinds 0, 2 and 6 launch coroutines;
 * kind 1 checks audio permission before dictation; kind 3 moves WorkManager work to the foreground
 * and notifies the foreground service; kind 4 restarts an animation when its ends change; kind 5
 * closes a suggestions dialog and offers a label prompt. Three constructors fix kinds 2, 5 and 6.
 * The general constructor takes kind explicitly, so the slot order given there must match what
 * invoke casts.
 */
package app.ui.notes;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.work.Logger;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.WakeLocks;

import com.velvedor.app.TackApp;
import com.velvedor.app.data.remote.Collaborator;
import com.velvedor.app.data.remote.Note;

import java.util.UUID;
import kotlin.collections.SetsKt;

public final class StateLambda implements kotlin.jvm.functions.Function0<Object> {
   // Selects which of the merged actions invoke() runs.
   public final int kind;
   public final Object third;
   public final Object first;
   public final Object fourth;
   public final Object second;

   /**
    * Builds kind 2: the app, the note, a collaborator and a save callback.
    */
   public StateLambda(final TackApp app, final Note note, final Collaborator collaborator, final kotlin.jvm.functions.Function0<Object> onSave) {
      this.kind = 2;
      this.first = app;
      this.second = note;
      this.third = collaborator;
      this.fourth = onSave;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.third;
            TackApp app = (TackApp)this.first;
            String text = (String)this.fourth;
            Note note = (Note)this.second;
            // Starts NoteTaskSuspend in the given scope without waiting; the returned Job is
            // discarded.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NoteTaskSuspend(app, text, note, null, 1));
            break;
         }
         case 1: {
            MutableState dialogState = (MutableState)this.third;
            Context context = (Context)this.first;
            dictation.DictationManager recorder = (dictation.DictationManager)this.fourth;
            app.backpress.LauncherBridge host = (app.backpress.LauncherBridge)this.second;
            // The dialog is closed first in both outcomes. With RECORD_AUDIO granted, dictation
            // starts at once; otherwise the permission is requested through host, and dictation is
            // not started here.
            dialogState.setValue(Boolean.FALSE);
            if(androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
               recorder.startListening();
            } else {
               host.X("android.permission.RECORD_AUDIO");
            }
            break;
         }
         case 2: {
            TackApp app = (TackApp)this.first;
            Note note = (Note)this.second;
            Collaborator collaborator = (Collaborator)this.third;
            kotlin.jvm.functions.Function0<Object> onSave = (kotlin.jvm.functions.Function0<Object>)this.fourth;
            // Uses the app's own appScope rather than a scope passed in, with the same four values
            // handed to SessionWorkBlock.
            kotlinx.coroutines.BuildersKt.launch(app.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new blocks.SessionWorkBlock(app, note, collaborator, onSave, null, 1));
            break;
         }
         case 3: {
            UUID uuid = (UUID)this.first;
            androidx.work.ForegroundInfo foregroundInfo = (androidx.work.ForegroundInfo)this.fourth;
            Context context = (Context)this.second;
            work.ForegroundUpdater updater = (work.ForegroundUpdater)this.third;
            // The UUID string is the key used both for the spec lookup and for the processor's
            // enqueuedWork and foregroundWork maps.
            String workSpecId = uuid.toString();
            WorkSpec spec = updater.workSpecs.workSpec(workSpecId);
            // Throws when no spec exists or its state is finished, so the foreground request must
            // come before the work finishes.
            if(spec != null && !spec.state.isFinished()) {
               work.ProcessorState processor = updater.processor;
               // Moving the work from enqueuedWork to foregroundWork and starting the service happen under processor.lock as
               // one step.
               synchronized(processor.lock) {
                  Logger.get().info(work.ProcessorState.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                  // Only work still present in enqueuedWork is moved; if it is absent, no service is started
                  // here.
                  work.WorkWrapper removed = (work.WorkWrapper)processor.enqueuedWork.remove(workSpecId);
                  if(removed != null) {
                     // The wake lock is created and acquired only when none is held; later moves
                     // reuse it while it stays non-null.
                     if(processor.foregroundLock == null) {
                        processor.foregroundLock = WakeLocks.newWakeLock(processor.appContext, "ProcessorForegroundLck");
                        processor.foregroundLock.acquire();
                     }

                     processor.foregroundWork.put(workSpecId, removed);
                     Intent intent = SystemForegroundDispatcher.createStartForegroundIntent(processor.appContext, app.widget.action.ImageCalls.generationalId(removed.workSpec), foregroundInfo);
                     processor.appContext.startForegroundService(intent);
                  }
               }
            } else {
               throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
            }

            // This runs after the lock is released, and also when the work was absent from
            // enqueuedWork, so the notify intent is sent in both cases.
            WorkGenerationalId generationalId = app.widget.action.ImageCalls.generationalId(spec);
            workSpecId = Logger.tagWithPrefix("SystemFgDispatcher");
            // The service receives the notification id, service type, notification, work spec id
            // and generation from foregroundInfo and the spec's generational id.
            Intent notifyIntent = new Intent(context, SystemForegroundService.class);
            notifyIntent.setAction("ACTION_NOTIFY");
            notifyIntent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.getNotificationId());
            notifyIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.getForegroundServiceType());
            notifyIntent.putExtra("KEY_NOTIFICATION", foregroundInfo.getNotification());
            notifyIntent.putExtra("KEY_WORKSPEC_ID", generationalId.getWorkSpecId());
            notifyIntent.putExtra("KEY_GENERATION", generationalId.getGeneration());
            context.startService(notifyIntent);
            // Case 3 returns null instead of Unit, the only branch to do so.
            return null;
         }
         case 4: {
            Number startValue = (Number)this.third;
            app.ui.TransitionAnimationState animationState = (app.ui.TransitionAnimationState)this.first;
            Number endValue = (Number)this.fourth;
            androidx.compose.animation.core.AnimationSpec onDrag = (androidx.compose.animation.core.AnimationSpec)this.second;
            // Reacts only when startValue or endValue differs from the stored values; equal values leave the
            // current animation in place.
            if(!startValue.equals(animationState.initialValue) || !endValue.equals(animationState.targetValue)) {
               animationState.initialValue = startValue;
               animationState.targetValue = endValue;
               // The new animation runs from startValue to endValue with the stored spec and type
               // converter. Clearing isFinished and setting startOnTheNextFrame make it start on
               // the next frame.
               animation.TargetBasedAnimation next = new animation.TargetBasedAnimation(onDrag, animationState.typeConverter, startValue, endValue, null);
               animationState.animation = next;
               animationState.transition.refreshChildNeeded.setValue(Boolean.TRUE);
               animationState.isFinished = false;
               animationState.startOnTheNextFrame = true;
            }
            break;
         }
         case 5: {
            MutableState dialogState = (MutableState)this.third;
            MutableState suggestionsState = (MutableState)this.fourth;
            MutableState pendingLabel = (MutableState)this.second;
            TackApp app = (TackApp)this.first;
            dialogState.setValue(Boolean.FALSE);
            suggestionsState.setValue(SetsKt.emptySet());
            // The prompt appears only when a suggestion is pending. pendingLabel is cleared before
            // show, so a repeat call does not prompt again.
            final LabelSuggestion suggestion = (LabelSuggestion)pendingLabel.getValue();
            if(suggestion != null) {
               pendingLabel.setValue(null);
               app.registry.show("Label new notes like these \u201c" + suggestion.name + "\u201d automatically?", "Turn on", new AppTaskSuspend(app, suggestion, null, 10));
            }
            break;
         }
         default: {
            // The default branch serves kind 6 and any unlisted kind. It clears the pending label,
            // then launches TaskBlock for the given suggestion in the passed scope.
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.third;
            MutableState pendingLabel = (MutableState)this.fourth;
            TackApp app = (TackApp)this.first;
            final LabelSuggestion suggestion = (LabelSuggestion)this.second;
            pendingLabel.setValue(null);
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new app.widget.action.TaskBlock(app, suggestion, null, 25));
            break;
         }
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Builds kind 5: dialog and suggestion states, the pending label and the app.
    */
   public StateLambda(final MutableState dialogState, final MutableState suggestionsState, final MutableState pendingLabel, final TackApp app) {
      this.kind = 5;
      this.third = dialogState;
      this.fourth = suggestionsState;
      this.second = pendingLabel;
      this.first = app;
   }

   /**
    * General constructor for kinds 0, 1, 3 and 4. The argument order is third, first, fourth,
    * second, so for kind 3 a call passes updater, uuid, foregroundInfo and then context.
    */
   public StateLambda(final Object third, final Object first, final Object fourth, final Object second, final int kind) {
      this.kind = kind;
      this.third = third;
      this.first = first;
      this.fourth = fourth;
      this.second = second;
   }

   /**
    * Builds kind 6, which invoke handles in its default branch.
    */
   public StateLambda(final kotlinx.coroutines.CoroutineScope scope, final TackApp app, final LabelSuggestion suggestion, final MutableState pendingLabel) {
      this.kind = 6;
      this.third = scope;
      this.fourth = pendingLabel;
      this.first = app;
      this.second = suggestion;
   }
}
