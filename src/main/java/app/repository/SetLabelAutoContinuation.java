/*
 * Continuation for setLabelAuto; the flag, the notesdb.Label entity and the ApiResponse are kept
 * between pauses, and resuming calls setLabelAuto with null and false as placeholder arguments.
 */
package app.repository;

public final class SetLabelAutoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public boolean flag;
   public int label;
   public Object result;
   public notesdb.Label labelEntity;
   public api.ApiResponse response;
   public final NoteRepository repository;

   public SetLabelAutoContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.repository.setLabelAuto(null, false, this);
   }
}
