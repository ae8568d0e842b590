/*
 * runSync takes only a continuation, so resuming passes this object straight back after storing
 * the resumed value and setting label's top bit, e.g. 3 becomes -2147483645.
 */
package app.repository;

import kotlinx.coroutines.sync.Mutex;

/**
 * Resume state for runSync; mutex, count and step are kept across suspensions.
 */
public final class RunSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Mutex mutex;
   public int count;
   public int label;
   public int step;
   public Object result;
   public final NoteRepository repository;

   public RunSyncContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.repository.runSync(this);
   }
}
