package app.ui.notes;

import a0.U1;

import android.view.ActionMode;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.snapshots.ObserverHandle;

/**
 * One disposer for many target types; kind picks the cast and the cleanup, and a wrong pairing
 * throws ClassCastException.
 */
public final class HandlerAction implements e0.H_2 {
   public final int kind;
   public final Object target;

   public HandlerAction(final int kind, final Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void a() {
      switch (this.kind) {
         case 0:
            ((t4.c_2)this.target).b();
            break;
         case 1:
            ((D.D_2)this.target).d = null;
            break;
         case 2:
            D.U_2 owner = (D.U_2)this.target;
            C5.h_2 request = owner.c;
            // Clears the pending request's a flag before the reference is dropped.
            if(request != null) {
               request.a = false;
            }

            owner.c = null;
            break;
         case 3:
            ((D.O_2)this.target).f = true;
            break;
         case 4:
            ((U.U_2)this.target).n();
            break;
         case 5:
            O.h_2 session = (O.h_2)this.target;
            o0.w_2 controller = session.e;
            ObserverHandle handle = controller.h;
            // The handle is released before controller.a() runs; then any action mode is finished
            // and cleared.
            if(handle != null) {
               handle.dispose();
            }

            controller.a();
            ActionMode actionMode = session.h;
            if(actionMode != null) {
               actionMode.finish();
            }

            session.h = null;
            break;
         case 6:
            Q.b_2 value = (Q.b_2)((Q.c_2)this.target).c.getValue();
            if(value != null) {
               value.close();
            }
            break;
         case 7:
            ((Q0.r0_2)this.target).g.invoke();
            break;
         case 8:
            U1 dialog = (U1)this.target;
            // Dismisses first, then calls e() on l; case 12 follows the same order.
            dialog.dismiss();
            dialog.l.e();
            break;
         case 9:
            ActivityResultLauncher<?> launcher = ((activityresult.LauncherHolder)this.target).launcher;
            G4.B_2 launched;
            // Throws when no launcher has been set; otherwise it is unregistered.
            if(launcher != null) {
               launcher.unregister();
               launched = G4.B_2.a;
            } else {
               launched = null;
            }

            if(launched == null) {
               throw new IllegalStateException("Launcher has not been initialized");
            }
            break;
         case 10:
            ((OnBackPressedCallback)this.target).remove();
            break;
         case 11:
            ((backhandler.BackCallbackState)this.target).remove();
            break;
         case 12:
            popupwindow.DialogWindow dialogWrapper = (popupwindow.DialogWindow)this.target;
            dialogWrapper.dismiss();
            dialogWrapper.content.e();
            break;
         default:
            // Any kind above 12 lands here; the popup view is removed from its window at once.
            popupwindow.PopupWindow popup = (popupwindow.PopupWindow)this.target;
            popup.disposeComposition();
            popup.getClass();
            androidx.lifecycle.Q_2.g(popup, null);
            popup.windowManager.removeViewImmediate(popup);
      }

   }
}
