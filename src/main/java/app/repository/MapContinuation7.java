/*
 * State object for a suspended MappingCollector.map; the resumed value lands in result, label
 * keeps its low bits while gaining the top bit, and map is called again with null.
 */
package app.repository;

import app.flow.MappingCollector;

public final class MapContinuation7 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final MappingCollector collector;

   public MapContinuation7(MappingCollector collector, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.collector.map(null, this);
   }
}
