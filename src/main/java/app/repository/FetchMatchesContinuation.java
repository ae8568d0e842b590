/*
 * Lets fetchMatches continue after a suspension by recording the resumed value and calling
 * fetchMatches again with a null argument; OR-ing MIN_VALUE into label keeps its step bits, e.g. 2
 * becomes -2147483646.
 */
package app.repository;

/**
 * Resume state for fetchMatches, holding only label and result.
 */
public final class FetchMatchesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final NoteRepository repository;

   public FetchMatchesContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchMatches(null, this);
   }
}
