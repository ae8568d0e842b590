/*
 * Function2 that renders one checklist row through ChecklistRow for items at index, passing
 * callback through. Both kind branches make the same call with identical arguments, so kind does
 * not change the output. The caller's changed argument is read and discarded.
 */
package app.ui.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.ArrayList;

public final class DelegatingLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final int kind;
   public final ArrayList items;
   public final int index;
   public final kotlin.jvm.functions.Function1<Object, Object> callback;

   /**
    * Stores kind exactly as given; the changed parameter is dropped.
    */
   public DelegatingLambda(final ArrayList items, final int index, final kotlin.jvm.functions.Function1<Object, Object> callback, int changed, int kind) {
      this.kind = kind;
      this.items = items;
      this.index = index;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      ArrayList items;
      int index;
      kotlin.jvm.functions.Function1<Object, Object> callback;
      int flags;
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      switch(kind) {
      case 0:
         items = this.items;
         index = this.index;
         callback = this.callback;
         // Flags come from the fixed 385 through updateChangedFlags, not from any stored or passed
         // value.
         flags = RecomposeScopeImplKt.updateChangedFlags(385);
         ChecklistComposablesKt.ChecklistRow(items, index, callback, composer, flags);
         break;
      default:
         items = this.items;
         index = this.index;
         callback = this.callback;
         flags = RecomposeScopeImplKt.updateChangedFlags(385);
         ChecklistComposablesKt.ChecklistRow(items, index, callback, composer, flags);
      }

      return kotlin.Unit.INSTANCE;
   }
}
