/*
 * Resume state for syncRemote, which takes only a continuation; dao keeps a NoteDao across the
 * pause, and invokeSuspend writes the resumed value into the value field, sets label's top bit and
 * passes this object back.
 */
package app.repository;

import java.io.IOException;

public final class SyncRemoteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public notesdb.NoteDao dao;
   public int label;
   public Object result;
   public Object value;
   public final NoteRepository repository;

   public SyncRemoteContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.label |= Integer.MIN_VALUE;
      return this.repository.syncRemote(this);
   }
}
