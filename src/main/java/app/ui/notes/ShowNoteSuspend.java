package app.ui.notes;

/**
 * Coroutine body that asks one of two targets for focus (FocusRequester.requestFocus) when noteId is null.
 */
public final class ShowNoteSuspend extends coroutines.KotlinSuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final String noteId;
   public final boolean isList;
   public final androidx.compose.ui.focus.FocusRequester titleFocus;
   public final androidx.compose.ui.focus.FocusRequester bodyFocus;

   public ShowNoteSuspend(final String noteId, final boolean isList, final androidx.compose.ui.focus.FocusRequester titleFocus, final androidx.compose.ui.focus.FocusRequester bodyFocus, final kotlin.coroutines.Continuation<Object> completion) {
      super(2, completion);
      this.noteId = noteId;
      this.isList = isList;
      this.titleFocus = titleFocus;
      this.bodyFocus = bodyFocus;
   }

   /**
    * Each start gets a new instance with the same noteId, isList and targets.
    */
   @Override
   public final kotlin.coroutines.Continuation<Object> i(kotlin.coroutines.Continuation<Object> completion, Object value) {
      androidx.compose.ui.focus.FocusRequester titleTarget = this.titleFocus;
      androidx.compose.ui.focus.FocusRequester bodyTarget = this.bodyFocus;
      return new ShowNoteSuspend(this.noteId, this.isList, titleTarget, bodyTarget, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ShowNoteSuspend)this.i((kotlin.coroutines.Continuation<Object>)completion, (kotlinx.coroutines.CoroutineScope)scope)).k(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object k(Object result) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      kotlin.ResultKt.throwOnFailure(result);
      // Does nothing when noteId is non-null; isList chooses between titleFocus and bodyFocus.
      if (this.noteId == null) {
         (this.isList ? this.titleFocus : this.bodyFocus).requestFocus();
      }

      return unit;
   }
}
