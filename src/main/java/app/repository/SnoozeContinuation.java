/*
 * Lets NoteRepository.snooze resume: invokeSuspend writes the resumed value to result, ORs
 * Integer.MIN_VALUE into label so its low bits survive, e.g. 2 becomes -2147483646, and calls
 * snooze with two nulls and this.
 */
package app.repository;

import com.velvedor.app.data.remote.Note;

/**
 * Resume state for snooze; the note, note id, step and API response are kept.
 */
public final class SnoozeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Note note;
   public int label;
   public int step;
   public Object result;
   public api.ApiResponse response;
   public final NoteRepository repository;
   public String noteId;

   public SnoozeContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.repository.snooze(null, null, this);
   }
}
