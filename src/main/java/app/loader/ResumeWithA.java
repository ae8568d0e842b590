package app.loader;

import android.content.Context;

/**
 * Resume state for getDataStore; the context, name, mutex and factory fields hold values across a
 * suspension.
 */
public final class ResumeWithA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;

   public StateDefinition factory;

   public coroutines.OwnedMutex mutex;

   public String name;

   public Context context;
   public final GlanceStateAccess glanceState;

   public ResumeWithA(GlanceStateAccess glanceState, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.glanceState = glanceState;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // ORing sets the sign bit and keeps the low bits, so label 2 becomes -2147483646.
      this.label |= Integer.MIN_VALUE;
      return this.glanceState.getDataStore(null, null, null, this);
   }
}
