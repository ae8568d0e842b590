package app.repository;

/**
 * Resume state for handleSendFailure; the outbox entry, cursor and page are kept.
 */
public final class ResumeFetchPage extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public notesdb.OutboxEntry entry;
   public int label;
   public String cursor;
   public Object result;
   public final NoteRepository repository;
   public int page;

   public ResumeFetchPage(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      // Re-enters with null and zero arguments and this object.
      return this.repository.handleSendFailure(null, 0, null, this);
   }
}
