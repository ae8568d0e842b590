/*
 * Continuation for SessionStore.loadToken; session keeps a SessionStore reference across the
 * pause, separate from the final sessionStore the call resumes on, and loadToken takes only this
 * object.
 */
package app.repository;

public final class LoadTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public SessionStore session;
   public final SessionStore sessionStore;

   public LoadTokenContinuation(SessionStore sessionStore, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.sessionStore = sessionStore;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.sessionStore.loadToken(this);
   }
}
