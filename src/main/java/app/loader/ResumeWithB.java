/*
 * Keeps deleteStore's locals (mutex, first, second, serializable) between suspensions;
 * invokeSuspend stores the resumed value and calls deleteStore again with null arguments and this
 * object.
 */
package app.loader;

import java.io.Serializable;

/**
 * Resume state for deleteStore; first, second and the serializable value are kept between
 * suspensions.
 */
public final class ResumeWithB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;

   public coroutines.OwnedMutex mutex;

   public Object second;

   public Serializable serializable;

   public Object first;
   public final GlanceStateAccess glanceState;

   public ResumeWithB(GlanceStateAccess glanceState, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.glanceState = glanceState;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Setting the top bit marks a resume while the low step bits stay, e.g. 1 becomes
      // -2147483647.
      this.label |= Integer.MIN_VALUE;
      return this.glanceState.deleteStore(null, null, null, this);
   }
}
