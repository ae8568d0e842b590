/*
 * Function0 with three uses, chosen by kind. Kind 0 calls a stored Function1 with index, kind 1
 * creates a pager state at index, and any other kind reads a value at index from a text field
 * holder's layout state.
 */
package app.ui.notes;

import compose.foundation.pager.DefaultPagerState;
import compose.foundation.text.TextFieldStateHolder;

public final class ThunkLambda implements kotlin.jvm.functions.Function0<Object> {
   public final int kind;
   public final Object value;
   public final int index;

   public ThunkLambda(final int index, final int kind, final Object value) {
      this.kind = kind;
      this.value = value;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         // index is boxed for the call, and the callback's result is dropped in favour of Unit.
         case 0:
            ((kotlin.jvm.functions.Function1<Object, Object>)this.value).invoke(this.index);
            break;
         case 1:
            kotlin.jvm.functions.Function0<Object> onOpen = (kotlin.jvm.functions.Function0<Object>)this.value;
            // Builds a new DefaultPagerState on every call, with 0.0F as its second argument.
            return new DefaultPagerState(this.index, 0.0F, onOpen);
         default:
            return ((compose.text.TextLayoutResultState)((TextFieldStateHolder)this.value).e).b.d(this.index);
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Builds kind 1 only; kinds 0 and 2 go through the general constructor.
    */
   public ThunkLambda(final int index, final kotlin.jvm.functions.Function0<Object> onOpen) {
      this.kind = 1;
      this.index = index;
      this.value = onOpen;
   }
}
