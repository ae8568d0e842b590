package app.ui.notes;

/**
 * Coroutine body that asks one of two targets for focus (FocusRequester.requestFocus) when text is null.
 */
public final class ShowNoteSuspend extends M4.i implements V4.e_2 {
   public final String text;
   public final boolean flag;
   public final androidx.compose.ui.focus.FocusRequester whenTrue;
   public final androidx.compose.ui.focus.FocusRequester whenFalse;

   public ShowNoteSuspend(final String text, final boolean flag, final androidx.compose.ui.focus.FocusRequester whenTrue, final androidx.compose.ui.focus.FocusRequester whenFalse, final K4.c_2 completion) {
      super(2, completion);
      this.text = text;
      this.flag = flag;
      this.whenTrue = whenTrue;
      this.whenFalse = whenFalse;
   }

   /**
    * Each start gets a new instance with the same text, flag and targets.
    */
   @Override
   public final K4.c_2 i(K4.c_2 completion, Object value) {
      androidx.compose.ui.focus.FocusRequester trueTarget = this.whenTrue;
      androidx.compose.ui.focus.FocusRequester falseTarget = this.whenFalse;
      return new ShowNoteSuspend(this.text, this.flag, trueTarget, falseTarget, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ShowNoteSuspend)this.i((K4.c_2)completion, (g5.z_2)scope)).k(G4.B_2.a);
   }

   @Override
   public final Object k(Object result) {
      G4.B_2 unit = G4.B_2.a;
      Object suspended = L4.a_2.COROUTINE_SUSPENDED;
      a.a_2.I(result);
      // Does nothing when text is non-null; flag chooses between whenTrue and whenFalse.
      if (this.text == null) {
         (this.flag ? this.whenTrue : this.whenFalse).requestFocus();
      }

      return unit;
   }
}
