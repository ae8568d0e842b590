package app.loader;

import app.ui.notes.SyncStepLambda;

/**
 * Resume state for computeFourth; the sync step is kept across a suspension.
 */
public final class ResumeWithD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public SyncStepLambda step;
   public final DateArithmetic arithmetic;

   public ResumeWithD(DateArithmetic arithmetic, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.arithmetic = arithmetic;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      // Re-enters with four null arguments and this object as the continuation.
      return this.arithmetic.computeFourth(null, null, null, null, this);
   }
}
