/*
 * Resumes AwaitableValue.await: the resumed value goes into result, label gets its top bit set,
 * and await is called again with null and this continuation.
 */
package app.repository;

public final class AwaitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final AwaitableValue deferred;

   public AwaitContinuation(AwaitableValue deferred, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.deferred = deferred;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.deferred.await(null, this);
   }
}
