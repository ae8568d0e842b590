package app.repository;

import app.flow.MappingCollector;

/**
 * Resume state for map, with the same shape as MapContinuation but a separate type.
 */
public final class MapContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final MappingCollector collector;

   public MapContinuation2(MappingCollector collector, kotlin.coroutines.Continuation completion) {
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
