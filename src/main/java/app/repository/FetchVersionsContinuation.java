/*
 * invokeSuspend records the resumed value, flags label and calls fetchVersions again with this
 * object, which then supplies the state.
 */
package app.repository;

/**
 * Resume state for fetchVersions; the noteId is kept across a suspension.
 */
public final class FetchVersionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final NoteRepository repository;
   public String noteId;

   public FetchVersionsContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Setting the sign bit marks this as a resume, not a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchVersions(null, this);
   }
}
