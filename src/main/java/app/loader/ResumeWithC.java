package app.loader;

/**
 * Resume state for computeThird, holding only the label and the resumed result.
 */
public final class ResumeWithC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final DateArithmetic arithmetic;

   public ResumeWithC(DateArithmetic arithmetic, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.arithmetic = arithmetic;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.arithmetic.computeThird(null, null, null, this);
   }
}
