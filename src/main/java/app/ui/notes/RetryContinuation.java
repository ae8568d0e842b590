/*
 * Continuation frame for NoteEditorKt.saveChanges that holds its app, state, result and label
 * across suspension.
 */
package app.ui.notes;

import androidx.compose.runtime.MutableState;
import com.velvedor.app.TackApp;

public final class RetryContinuation extends coroutines.KotlinContinuationImpl {
   public TackApp app;
   public MutableState state;
   public Object result;
   public int label;

   @Override
   public final Object k(Object result) {
      this.result = result;
      // Sets the sign bit of label, then re-enters saveChanges with null arguments and only this
      // frame supplied.
      this.label |= Integer.MIN_VALUE;
      return NoteEditorKt.saveChanges(null, null, null, null, null, null, null, null, null, false, this);
   }

   public RetryContinuation(final kotlin.coroutines.Continuation<Object> completion) {
      super(completion);
   }
}
