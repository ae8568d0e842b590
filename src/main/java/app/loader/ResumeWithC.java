/*
 * Resume state for getValue that saves no locals, only the step label and the resumed value;
 * invokeSuspend records the value, sets the label's top bit and re-enters getValue with null
 * arguments.
 */
package app.loader;

/**
 * Resume state for getValue, holding only the label and the resumed result.
 */
public final class ResumeWithC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final GlanceStateAccess glanceState;

   public ResumeWithC(GlanceStateAccess glanceState, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.glanceState = glanceState;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.glanceState.getValue(null, null, null, this);
   }
}
