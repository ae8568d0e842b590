package app.repository;

/**
 * Resume state for withConnection; name is kept across the suspension.
 */
public final class ResumeFindUser extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public String name;
   public int label;
   public Object result;
   public final NoteRepository repository;

   public ResumeFindUser(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The OR preserves the low bits of label.
      this.label |= Integer.MIN_VALUE;
      return this.repository.withConnection(null, null, this);
   }
}
