/*
 * Resumes NoteRepository.dropRejected after a pause by storing the resumed value, setting the
 * label's top bit and calling dropRejected again with null, 0 and null as placeholder arguments.
 */
package app.repository;

/**
 * Resume state for dropRejected; the outbox entry, errorText and status are kept.
 */
public final class DropRejectedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public notesdb.OutboxEntry entry;
   public int label;
   public String errorText;
   public Object result;
   public final NoteRepository repository;
   public int status;

   public DropRejectedContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.repository.dropRejected(null, 0, null, this);
   }
}
