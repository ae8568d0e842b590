/*
 * Resume state for the static NoteRepository.editNote: the note id, timestamp, entity and the edit
 * block survive a suspension, and invokeSuspend passes the same repository and three nulls back
 * into editNote.
 */
package app.repository;

public final class EditNoteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public kotlin.jvm.functions.Function1<Object, Object> block;
   public notesdb.NoteEntity entity;
   public int label;
   public Object result;
   public final NoteRepository repository;
   public String noteId;
   public long timestamp;

   public EditNoteContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return NoteRepository.editNote(this.repository, null, null, null, this);
   }
}
