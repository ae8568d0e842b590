/*
 * invokeSuspend stores the resumed value, flags label and calls signInWithGoogle again; the kept
 * activity and label let the call continue past its suspension.
 */
package app.repository;

import android.app.Activity;

/**
 * Resume state for signInWithGoogle; the activity reference is kept across the suspension.
 */
public final class SignInWithGoogleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Activity activity;
   public int label;
   public Object result;
   public final AuthRepository auth;

   public SignInWithGoogleContinuation(AuthRepository auth, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.auth = auth;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit marks a resume rather than a new sign-in.
      this.label |= Integer.MIN_VALUE;
      return this.auth.signInWithGoogle(null, this);
   }
}
