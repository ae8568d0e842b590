/*
 * Resume state for setNoteOwner with no saved locals; invokeSuspend stores the resumed value, sets
 * label's top bit and re-enters setNoteOwner with null, 0L and false in place of its arguments.
 */
package app.repository;

public final class SetNoteOwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final NoteRepository repository;

   public SetNoteOwnerContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.repository.setNoteOwner(null, 0L, false, this);
   }
}
