package app.repository;

import android.app.Activity;

/**
 * Resume state for signInWithGoogle; the activity reference is kept across the suspension.
 */
public final class ResumeLoadActivity extends M4.ContinuationImpl {
   public Activity activity;
   public int label;
   public Object result;
   public final AuthRepository auth;

   public ResumeLoadActivity(AuthRepository auth, M4.ContinuationImpl completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.auth.signInWithGoogle(null, this);
   }
}
