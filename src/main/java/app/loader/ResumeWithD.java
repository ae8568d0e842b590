/*
 * Lets updateValue suspend and resume: step keeps the SyncStepLambda across the pause, and
 * invokeSuspend stores the resumed value, sets the label's top bit and calls updateValue again
 * with four null arguments.
 */
package app.loader;

import app.ui.notes.SyncStepLambda;

/**
 * Resume state for updateValue; the sync step is kept across a suspension.
 */
public final class ResumeWithD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public SyncStepLambda step;
   public final GlanceStateAccess glanceState;

   public ResumeWithD(GlanceStateAccess glanceState, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.glanceState = glanceState;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.glanceState.updateValue(null, null, null, null, this);
   }
}
