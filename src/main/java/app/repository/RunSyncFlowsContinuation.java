/*
 * Suspension state for runSyncFlows: the Mutex, two Flow references and the stepA and stepB
 * counters persist between pauses, and invokeSuspend calls runSyncFlows with this object as its
 * only argument.
 */
package app.repository;

import kotlinx.coroutines.sync.Mutex;

public final class RunSyncFlowsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Mutex mutex;
   public kotlinx.coroutines.flow.Flow first;
   public int stepA;
   public int label;
   public int stepB;
   public Object result;
   public kotlinx.coroutines.flow.Flow second;
   public final NoteRepository repository;

   public RunSyncFlowsContinuation(NoteRepository repository, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.repository.runSyncFlows(this);
   }
}
