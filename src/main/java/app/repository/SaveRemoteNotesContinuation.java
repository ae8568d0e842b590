/*
 * Keeps the static saveRemoteNotes call resumable: the iterator and index fields hold its position
 * across suspensions, and invokeSuspend passes the repository and a null argument back in.
 */
package app.repository;

import java.util.Iterator;

public final class SaveRemoteNotesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Iterator iterator;
   public int index;
   public int label;
   public Object result;
   public final NoteRepository repository;

   public SaveRemoteNotesContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return NoteRepository.saveRemoteNotes(this.repository, null, this);
   }
}
