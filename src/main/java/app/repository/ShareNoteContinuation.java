/*
 * Resume state for shareNote that keeps the note id, an ArrayList and the SharedMany value between
 * pauses, and re-enters shareNote with null arguments when resumed.
 */
package app.repository;

import com.velvedor.app.data.remote.SharedMany;

import java.util.ArrayList;

public final class ShareNoteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public ArrayList list;
   public String noteId;
   public int label;
   public Object result;
   public SharedMany shared;
   public final NoteRepository repository;

   public ShareNoteContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.repository.shareNote(null, null, this);
      // A suspended marker is returned unchanged; any other outcome is wrapped in ResultBox before
      // going back to the caller.
      return outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED?outcome:new coroutines.ResultBox(outcome);
   }
}
