package app.ui.notes;

/**
 * Coroutine body that asks one of two targets for focus (FocusRequester.requestFocus) when text is null.
 */
public final class ShowNoteSuspend extends coroutines.KotlinSuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final String text;
   public final boolean flag;
   public final androidx.compose.ui.focus.FocusRequester whenTrue;
   public final androidx.compose.ui.focus.FocusRequester whenFalse;

   public ShowNoteSuspend(final String text, final boolean flag, final androidx.compose.ui.focus.FocusRequester whenTrue, final androidx.compose.ui.focus.FocusRequester whenFalse, final kotlin.coroutines.Continuation<Object> completion) {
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
   public final kotlin.coroutines.Continuation<Object> i(kotlin.coroutines.Continuation<Object> completion, Object value) {
      androidx.compose.ui.focus.FocusRequester trueTarget = this.whenTrue;
      androidx.compose.ui.focus.FocusRequester falseTarget = this.whenFalse;
      return new ShowNoteSuspend(this.text, this.flag, trueTarget, falseTarget, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ShowNoteSuspend)this.i((kotlin.coroutines.Continuation<Object>)completion, (kotlinx.coroutines.CoroutineScope)scope)).k(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object k(Object result) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
      kotlin.ResultKt.throwOnFailure(result);
      // Does nothing when text is non-null; flag chooses between whenTrue and whenFalse.
      if (this.text == null) {
         (this.flag ? this.whenTrue : this.whenFalse).requestFocus();
      }

      return unit;
   }
}
