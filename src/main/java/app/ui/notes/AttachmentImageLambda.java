/*
 * Function2 covering two composable bodies, chosen by kind. Kind 0 draws one attachment image from
 * a list, and kind 1 renders one pager page through PagerPages.page. The items field holds either
 * the attachment list or the pager modifier, and index is either the list position or the page
 * index, so each constructor must be paired with the case that casts its fields.
 */
package app.ui.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.velvedor.app.data.remote.Attachment;

import java.util.ArrayList;
import coil3.UriKt;

public final class AttachmentImageLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            // Draws only when the skip check returns true for the low two bits of changed; otherwise skipToGroupEnd()
            // runs instead.
            if((changed & 3) != 2 || !composer.getSkipping()) {
               // The label is 1-based: index 1 in a list of 3 reads "Image 2 of 3". get(position)
               // throws when index is outside the list.
               int position = this.index;
               var model = UriKt.toUri(((Attachment)attachments.get(position)).url);
               var label = "Image " + (position + 1) + " of " + attachments.size();
               app.widget.action.ImageCalls.asyncImage(model, label, androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), androidx.compose.ui.layout.ContentScale.Companion.getFit(), composer, 1573248);
            } else {
               composer.skipToGroupEnd();
            }

            return kotlin.Unit.INSTANCE;
         default:
            androidx.compose.ui.Modifier pagerScope = (androidx.compose.ui.Modifier)this.items;
            Composer pageComposer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // The page case ignores the caller's changed value and always passes
            // updateChangedFlags(1).
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            compose.foundation.PagerPages.page(flags, this.index, pageComposer, pagerScope);
            return kotlin.Unit.INSTANCE;
      }
   }

   /**
    * Builds kind 1. The page parameter is not stored; only index reaches PagerPages.page.
    */
   public AttachmentImageLambda(final androidx.compose.ui.Modifier pagerScope, int page, final int index) {
      this.kind = 1;
      this.items = pagerScope;
      this.index = index;
   }
}
