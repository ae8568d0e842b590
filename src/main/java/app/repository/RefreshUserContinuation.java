/*
 * invokeSuspend hands control back to refreshUser on the held SettingsRepository, passing this
 * object so the stored label and result carry over.
 */
package app.repository;

/**
 * Resume state for refreshUser, holding only label and result.
 */
public final class RefreshUserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final SettingsRepository repository;

   public RefreshUserContinuation(SettingsRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit separates a resume from a first call.
      this.label |= Integer.MIN_VALUE;
      return this.repository.refreshUser(this);
   }
}
