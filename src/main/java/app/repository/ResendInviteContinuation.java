/*
 * Resuming re-enters resendInvite on the held repository with this object, after invokeSuspend
 * keeps the resumed value in result.
 */
package app.repository;

/**
 * Resume state for resendInvite, holding only label and result.
 */
public final class ResendInviteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final NoteRepository repository;

   public ResendInviteContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit marks a resume; the low bits still hold the step to continue from.
      this.label |= Integer.MIN_VALUE;
      return this.repository.resendInvite(null, null, this);
   }
}
