package app.repository;

/**
 * Resume state for sendMessage, holding only label and result.
 */
public final class ResumeDeleteNote extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final NoteRepository repository;

   public ResumeDeleteNote(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.repository.sendMessage(null, null, this);
   }
}
