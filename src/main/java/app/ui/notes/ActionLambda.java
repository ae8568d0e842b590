/*
 * One Function2 class that serves three composable callbacks, chosen by kind: an item-actions
 * dialog (0), a related-notes section (1) or a reminder editor (2). Each constructor fixes kind
 * and fills the shared first, second, flag, callback and changed fields. invoke casts those fields
 * back to the types its case expects and calls the composable with the composer passed in. The
 * caller's changed argument is read but ignored, and the flags are built from stored or constant
 * values instead.
 */
package app.ui.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.velvedor.app.TackApp;
import com.velvedor.app.data.remote.Reminder;

import java.util.ArrayList;

public final class ActionLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final int kind;
   public final Object first;
   public final Object second;
   public final boolean flag;
   public final kotlin.jvm.functions.Function1<Object, Object> callback;
   public final int changed;

   /**
    * Builds kind 1: first holds the app and second the note id, with flag and callback passed
    * through to the related-notes section.
    */
   public ActionLambda(final TackApp app, final String noteId, final boolean mediaViewActive, final kotlin.jvm.functions.Function1<Object, Object> onStartMedia, final int changed) {
      this.kind = 1;
      this.first = app;
      this.second = noteId;
      this.flag = mediaViewActive;
      this.callback = onStartMedia;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0:
            ArrayList items = (ArrayList)this.first;
            kotlin.jvm.functions.Function0<Object> onReorder = (kotlin.jvm.functions.Function0<Object>)this.second;
            Composer dialogComposer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // In kind 0 the stored changed is not used for flags; it is passed as
            // ItemActionsDialog's second argument, and the flags come from the constant 27649
            // instead.
            var flags = RecomposeScopeImplKt.updateChangedFlags(27649);
            ChecklistComposablesKt.ItemActionsDialog(items, this.changed, this.flag, this.callback, onReorder, dialogComposer, flags);
            break;
         case 1:
            TackApp app = (TackApp)this.first;
            String noteId = (String)this.second;
            Composer sectionComposer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // Kinds 1 and 2 OR bit 1 into the stored changed before updateChangedFlags; for
            // example, a stored 4 becomes 5 and a stored 5 stays 5.
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            RelatedNotesKt.RelatedNotesSectionOnComposer(app, noteId, this.flag, this.callback, sectionComposer, flags);
            break;
         default:
            Reminder reminder = (Reminder)this.first;
            kotlin.jvm.functions.Function0<Object> onClose = (kotlin.jvm.functions.Function0<Object>)this.second;
            Composer editorComposer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ReminderDialogs.ReminderEditorOnComposer(reminder, this.flag, onClose, this.callback, editorComposer, flags);
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Builds kind 2: first holds the reminder and second the close callback, which invoke passes to
    * the editor ahead of callback.
    */
   public ActionLambda(final Reminder reminder, final boolean flag, final kotlin.jvm.functions.Function0<Object> onClose, final kotlin.jvm.functions.Function1<Object, Object> callback, final int changed) {
      this.kind = 2;
      this.first = reminder;
      this.flag = flag;
      this.second = onClose;
      this.callback = callback;
      this.changed = changed;
   }

   /**
    * Builds kind 0. The last parameter is dropped, and changed is kept only to be passed on as
    * ItemActionsDialog's second argument.
    */
   public ActionLambda(final ArrayList items, final int changed, final boolean flag, final kotlin.jvm.functions.Function1<Object, Object> callback, final kotlin.jvm.functions.Function0<Object> onReorder, int unusedFlags) {
      this.kind = 0;
      this.first = items;
      this.changed = changed;
      this.flag = flag;
      this.callback = callback;
      this.second = onReorder;
   }
}
