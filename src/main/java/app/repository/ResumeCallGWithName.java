package app.repository;

/**
 * Resume state for signInWithEmail; name is kept across the suspension.
 */
public final class ResumeCallGWithName extends M4.ContinuationImpl {
   public int label;
   public Object result;
   public final AuthRepository auth;
   public String name;

   public ResumeCallGWithName(AuthRepository auth, M4.ContinuationImpl completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      // Re-enters with three null arguments.
      return this.auth.signInWithEmail(null, null, null, this);
   }
}
