package app.loader;

import java.io.Serializable;

/**
 * Resume state for computeAlt; first, second and the serializable value are kept between
 * suspensions.
 */
public final class ResumeWithB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;

   public coroutines.OwnedMutex mutex;

   public Object second;

   public Serializable serializable;

   public Object first;
   public final DateArithmetic arithmetic;

   public ResumeWithB(DateArithmetic arithmetic, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.arithmetic = arithmetic;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // ORing keeps the low bits, so label 1 becomes -2147483647.
      this.label |= Integer.MIN_VALUE;
      return this.arithmetic.computeAlt(null, null, null, this);
   }
}
