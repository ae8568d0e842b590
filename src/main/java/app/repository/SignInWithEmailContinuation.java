/*
 * Continuation for AuthRepository.signInWithEmail; name is kept across the suspension, and
 * resuming stores the value, sets label's top bit and calls signInWithEmail again with three null
 * arguments.
 */
package app.repository;

public final class SignInWithEmailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final AuthRepository auth;
   public String name;

   public SignInWithEmailContinuation(AuthRepository auth, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.auth.signInWithEmail(null, null, null, this);
   }
}
