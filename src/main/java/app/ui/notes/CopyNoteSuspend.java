/*
 * Coroutine body that copies a loaded note into separate editor state holders a single time.
 * noteState supplies the note. When it is non-null and done is still false, the title, body,
 * items, checklist flag, color and background are written to their own states, so later runs leave
 * user edits untouched. i builds a fresh instance sharing the same states for each start, and
 * invoke creates one and runs k with Unit.
 */
package app.ui.notes;

import androidx.compose.runtime.MutableState;
import com.velvedor.app.data.remote.Note;

public final class CopyNoteSuspend extends coroutines.KotlinSuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final MutableState noteState;
   public final MutableState done;
   public final MutableState titleState;
   public final MutableState bodyState;
   public final MutableState itemsState;
   public final MutableState isListState;
   public final MutableState colorState;
   public final MutableState backgroundState;

   public CopyNoteSuspend(final MutableState noteState, final MutableState done, final MutableState titleState, final MutableState bodyState, final MutableState itemsState, final MutableState isListState, final MutableState colorState, final MutableState backgroundState, final kotlin.coroutines.Continuation<Object> completion) {
      super(2, completion);
      this.noteState = noteState;
      this.done = done;
      this.titleState = titleState;
      this.bodyState = bodyState;
      this.itemsState = itemsState;
      this.isListState = isListState;
      this.colorState = colorState;
      this.backgroundState = backgroundState;
   }

   @Override
   public final kotlin.coroutines.Continuation<Object> i(kotlin.coroutines.Continuation<Object> completion, Object value) {
      MutableState color = this.colorState;
      MutableState background = this.backgroundState;
      return new CopyNoteSuspend(this.noteState, this.done, this.titleState, this.bodyState, this.itemsState, this.isListState, color, background, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CopyNoteSuspend)this.i((kotlin.coroutines.Continuation<Object>)completion, (kotlinx.coroutines.CoroutineScope)scope)).k(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object k(Object result) {
      // The suspended marker is fetched, but k never suspends; it returns Unit whenever
      // throwOnFailure does not throw.
      Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
      kotlin.ResultKt.throwOnFailure(result);
      Note note = (Note)this.noteState.getValue();
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      // A null note does nothing and leaves done false, so a later run after the note arrives
      // still performs the copy.
      if(note != null) {
         MutableState copied = this.done;
         // Copy the note into the editor state only once.
         if(!((Boolean)copied.getValue()).booleanValue()) {
            this.titleState.setValue(note.getTitle());
            this.bodyState.setValue(note.getBody());
            this.itemsState.setValue(note.getItems());
            Boolean isList = note.isChecklist();
            this.isListState.setValue(isList);
            this.colorState.setValue(note.getColor());
            this.backgroundState.setValue(note.getBackground());
            // done is set only after all six fields are written, so it turns true only once the
            // copy is complete.
            copied.setValue(Boolean.TRUE);
         }
      }

      return unit;
   }
}
