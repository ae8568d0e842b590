package app.ui.notes;

import com.velvedor.app.data.remote.Attachment;

import java.util.ArrayList;

/**
 * Kind 0 draws one attachment image; kind 1 forwards a pager page.
 */
public final class AttachmentImageLambda implements V4.e_2 {
   public final int kind;
   public final Object items;
   public final int index;

   public AttachmentImageLambda(final int index, final ArrayList items) {
      this.kind = 0;
      this.items = items;
      this.index = index;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0:
            ArrayList attachments = (ArrayList)this.items;
            e0.s_2 composer = (e0.s_2)composerArg;
            int changed = ((Number)changedArg).intValue();
            // Draws only when R(...) returns true for the low two bits of changed; otherwise U()
            // runs instead.
            if(composer.R(changed & 1, (changed & 3) != 2)) {
               int position = this.index;
               // Throws IndexOutOfBoundsException if index is not a valid position in the list.
               var model = s4.b_2.a(((Attachment)attachments.get(position)).url);
               // Position is shifted by one before being joined with the size, so index 0 of 3
               // items passes 1 and 3.
               var label = "Image " + (position + 1) + " of " + attachments.size();
               app.widget.action.D_2.a(model, label, androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), androidx.compose.ui.layout.ContentScale.Companion.getFit(), composer, 1573248);
            } else {
               composer.U();
            }

            return G4.B_2.a;
         default:
            q0.r_2 pagerScope = (q0.r_2)this.items;
            e0.s_2 pageComposer = (e0.s_2)composerArg;
            ((Number)changedArg).intValue();
            int flags = e0.b_2.E(1);
            J.e_2.b(flags, this.index, pageComposer, pagerScope);
            return G4.B_2.a;
      }
   }

   /**
    * page is not stored; only index reaches the pager call.
    */
   public AttachmentImageLambda(final q0.r_2 pagerScope, int page, final int index) {
      this.kind = 1;
      this.items = pagerScope;
      this.index = index;
   }
}
