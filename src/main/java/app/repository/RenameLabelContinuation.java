/*
 * invokeSuspend stores the resumed value, flags label and re-enters renameLabel; the saved
 * response and label let it continue where it stopped.
 */
package app.repository;

/**
 * Resume state for renameLabel; the API response is kept across a suspension.
 */
public final class RenameLabelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public api.ApiResponse response;
   public int label;
   public Object result;
   public final NoteRepository repository;

   public RenameLabelContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Setting the sign bit tells renameLabel to resume rather than start over.
      this.label |= Integer.MIN_VALUE;
      return this.repository.renameLabel(null, null, this);
   }
}
