package app.ui.notes;

/**
 * Coroutine body that passes one of two targets to v0.m_2.b when text is null.
 */
public final class ShowNoteSuspend extends coroutines.KotlinSuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final String text;
   public final boolean flag;
   public final v0.m_2 whenTrue;
   public final v0.m_2 whenFalse;

   public ShowNoteSuspend(final String text, final boolean flag, final v0.m_2 whenTrue, final v0.m_2 whenFalse, final kotlin.coroutines.Continuation<Object> completion) {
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
      v0.m_2 trueTarget = this.whenTrue;
      v0.m_2 falseTarget = this.whenFalse;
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
         v0.m_2.b(this.flag ? this.whenTrue : this.whenFalse);
      }

      return unit;
   }
}
