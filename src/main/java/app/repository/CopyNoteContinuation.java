/*
 * Carries copyNote across suspensions, keeping the note id and a Note in fields; invokeSuspend
 * saves the resumed value and calls copyNote again with a null id and this continuation.
 */
package app.repository;

import com.velvedor.app.data.remote.Note;

public final class CopyNoteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Note note;
   public int label;
   public Object result;
   public final NoteRepository repository;
   public String noteId;

   public CopyNoteContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.repository.copyNote(null, this);
   }
}
