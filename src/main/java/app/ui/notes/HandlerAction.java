package app.ui.notes;

import a0.U1;

import android.view.ActionMode;
import compose.foundation.lazy.layout.PinnedItem;
import compose.foundation.lazy.layout.PrefetchRequest;
import compose.foundation.text.selection.SelectionManager;
import compose.ui.DisposeActionHolder;
import compose.ui.layout.SubcomposeSlot;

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
            ((PinnedItem)this.target).parentHandle = null;
            break;
         case 2:
            SubcomposeSlot owner = (SubcomposeSlot)this.target;
            C5.h_2 request = owner.content;
            // Clears the pending request's a flag before the reference is dropped.
            if(request != null) {
               request.a = false;
            }

            owner.content = null;
            break;
         case 3:
            ((PrefetchRequest)this.target).cancelled = true;
            break;
         case 4:
            ((SelectionManager)this.target).onRelease();
            break;
         case 5:
            O.h_2 session = (O.h_2)this.target;
            o0.w_2 controller = session.e;
            Z2.p_2 handle = controller.h;
            // The handle is released before controller.a() runs; then any action mode is finished
            // and cleared.
            if(handle != null) {
               handle.b();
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
            ((DisposeActionHolder)this.target).onDispose.invoke();
            break;
         case 8:
            U1 dialog = (U1)this.target;
            // Dismisses first, then calls e() on l; case 12 follows the same order.
            dialog.dismiss();
            dialog.l.e();
            break;
         case 9:
            f.e_2 launcher = ((d.a_2)this.target).a;
            G4.B_2 launched;
            // Throws when no launcher has been set; otherwise Y() is called on it.
            if(launcher != null) {
               launcher.Y();
               launched = G4.B_2.a;
            } else {
               launched = null;
            }

            if(launched == null) {
               throw new IllegalStateException("Launcher has not been initialized");
            }
            break;
         case 10:
            ((d.e_2)this.target).e();
            break;
         case 11:
            ((d.k_2)this.target).e();
            break;
         case 12:
            p1.q_2 dialogWrapper = (p1.q_2)this.target;
            dialogWrapper.dismiss();
            dialogWrapper.l.e();
            break;
         default:
            // Any kind above 12 lands here; the popup view is removed from its window at once.
            p1.s_2 popup = (p1.s_2)this.target;
            popup.e();
            popup.getClass();
            androidx.lifecycle.ViewTreeLifecycleOwner.set((android.view.View) (Object) popup, null);
            popup.s.removeViewImmediate(popup);
      }

   }
}
