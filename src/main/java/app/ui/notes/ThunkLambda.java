package app.ui.notes;

import compose.foundation.pager.DefaultPagerState;
import compose.foundation.text.TextFieldStateHolder;

public final class ThunkLambda implements V4.a_2 {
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
      // Only kind 0 returns unit; kind 1 and any other kind return a computed value.
      switch (this.kind) {
         case 0:
            ((V4.c_2)this.value).invoke(this.index);
            break;
         case 1:
            V4.a_2 onOpen = (V4.a_2)this.value;
            // Builds a new DefaultPagerState on every call, with 0.0F as its second argument.
            return new DefaultPagerState(this.index, 0.0F, onOpen);
         default:
            return ((a1.J_2)((TextFieldStateHolder)this.value).e).b.d(this.index);
      }

      return G4.B_2.a;
   }

   public ThunkLambda(final int index, final V4.a_2 onOpen) {
      this.kind = 1;
      this.index = index;
      this.value = onOpen;
   }
}
