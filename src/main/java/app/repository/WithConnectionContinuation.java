/*
 * Continuation for withConnection: after a suspension it records the resumed value, sets the sign
 * bit of label while keeping its step bits, and calls withConnection again with two null arguments
 * and this object.
 */
package app.repository;

/**
 * Resume state for withConnection; message is kept across the suspension.
 */
public final class WithConnectionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public String message;
   public int label;
   public Object result;
   public final NoteRepository repository;

   public WithConnectionContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.repository.withConnection(null, null, this);
   }
}
