/*
 * DisposableEffectResult that bundles many cleanup actions behind one class. kind picks the action
 * and target is the object it acts on, which dispose casts to the expected type. Each kind must be
 * paired with a target of the matching type, or dispose fails with ClassCastException. The
 * cleanups cover stopping dictation, dropping pinned and subcompose references, cancelling a
 * prefetch, releasing selection and toolbar state, closing a held value, running a dispose
 * callback, dismissing dialogs, unregistering a launcher, removing back callbacks and tearing down
 * a popup window.
 */
package app.ui.notes;

import compose.material.BottomSheetDialog;

import android.view.ActionMode;
import compose.foundation.lazy.layout.PinnedItem;
import compose.foundation.lazy.layout.PrefetchRequest;
import compose.foundation.text.selection.SelectionManager;
import compose.ui.DisposeActionHolder;
import compose.ui.layout.SubcomposeSlot;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.snapshots.ObserverHandle;

public final class HandlerAction implements DisposableEffectResult {
   public final int kind;
   public final Object target;

   public HandlerAction(final int kind, final Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void dispose() {
      switch (this.kind) {
         case 0:
            ((dictation.DictationManager)this.target).stopListening();
            break;
         // Only the pinned item's parent reference is cleared; the item itself is left as is.
         case 1:
            ((PinnedItem)this.target).parentHandle = null;
            break;
         case 2:
            SubcomposeSlot owner = (SubcomposeSlot)this.target;
            layout.LazyItemProvider request = owner.content;
            // Clears the pending request's active flag before the reference is dropped.
            if(request != null) {
               request.active = false;
            }

            owner.content = null;
            break;
         // Marks the prefetch request cancelled rather than removing it anywhere.
         case 3:
            ((PrefetchRequest)this.target).cancelled = true;
            break;
         case 4:
            ((SelectionManager)this.target).onRelease();
            break;
         case 5:
            compose.ui.TextToolbarState session = (compose.ui.TextToolbarState)this.target;
            snapshots.StateObserver controller = session.observer;
            ObserverHandle handle = controller.applyHandle;
            // The handle is released before controller.clear() runs; then any action mode is finished
            // and cleared.
            if(handle != null) {
               handle.dispose();
            }

            controller.clear();
            ActionMode actionMode = session.actionMode;
            if(actionMode != null) {
               actionMode.finish();
            }

            session.actionMode = null;
            break;
         case 6:
            // Reads the value held in state at dispose time; a null value is skipped without
            // error.
            compose.ClosableValue value = (compose.ClosableValue)((compose.ClosableValueHolder)this.target).state.getValue();
            if(value != null) {
               value.close();
            }
            break;
         // Runs whatever callback the holder stores at dispose time.
         case 7:
            ((DisposeActionHolder)this.target).onDispose.invoke();
            break;
         case 8:
            BottomSheetDialog dialog = (BottomSheetDialog)this.target;
            // Dismisses first, then disposes the content view's composition; case 12 follows the same order.
            dialog.dismiss();
            dialog.composeView.disposeComposition();
            break;
         case 9:
            ActivityResultLauncher<?> launcher = ((activityresult.LauncherHolder)this.target).launcher;
            kotlin.Unit launched;
            // Throws when no launcher has been set; otherwise it is unregistered.
            if(launcher != null) {
               launcher.unregister();
               launched = kotlin.Unit.INSTANCE;
            } else {
               launched = null;
            }

            if(launched == null) {
               throw new IllegalStateException("Launcher has not been initialized");
            }
            break;
         // Case 10 removes an OnBackPressedCallback, while case 11 removes a separate
         // back-callback state type.
         case 10:
            ((OnBackPressedCallback)this.target).remove();
            break;
         case 11:
            ((backhandler.BackCallbackState)this.target).remove();
            break;
         case 12:
            popupwindow.DialogWindow dialogWrapper = (popupwindow.DialogWindow)this.target;
            dialogWrapper.dismiss();
            dialogWrapper.content.disposeComposition();
            break;
         default:
            // The default branch serves kind 13 and any other unlisted value. It disposes the
            // popup's composition, clears its view-tree lifecycle owner, and then removes the view
            // from the window manager immediately.
            popupwindow.PopupWindow popup = (popupwindow.PopupWindow)this.target;
            popup.disposeComposition();
            popup.getClass();
            androidx.lifecycle.ViewTreeLifecycleOwner.set((android.view.View) (Object) popup, null);
            popup.windowManager.removeViewImmediate(popup);
      }

   }
}
