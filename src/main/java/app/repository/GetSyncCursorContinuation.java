/*
 * Resuming calls getSyncCursor on the same SessionStore with this object, after invokeSuspend
 * stores the resumed value and flags label.
 */
package app.repository;

/**
 * Resume state for getSyncCursor, holding only label and result.
 */
public final class GetSyncCursorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final SessionStore sessionStore;

   public GetSyncCursorContinuation(SessionStore sessionStore, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.sessionStore = sessionStore;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // With the sign bit set, getSyncCursor treats the call as a resume.
      this.label |= Integer.MIN_VALUE;
      return this.sessionStore.getSyncCursor(this);
   }
}
