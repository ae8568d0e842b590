/*
 * invokeSuspend keeps the resumed value and passes this object back to signInWith on the held
 * AuthRepository.
 */
package app.repository;

/**
 * Resume state for signInWith, holding only label and result.
 */
public final class SignInWithContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final AuthRepository auth;

   public SignInWithContinuation(AuthRepository auth, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Flagging label with the sign bit makes signInWith resume instead of starting afresh.
      this.label |= Integer.MIN_VALUE;
      return this.auth.signInWith(null, this);
   }
}
