/*
 * Continuation for createLabel; labelEntity holds the notesdb.Label between steps and is separate
 * from the int label, which tracks the step and gets its top bit set on each resume.
 */
package app.repository;

public final class CreateLabelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public notesdb.Label labelEntity;
   public Object result;
   public final NoteRepository repository;

   public CreateLabelContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.repository.createLabel(null, this);
   }
}
