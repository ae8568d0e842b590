package app.repository;

/**
 * Resume state for fetchNoteIds; the title is kept across a suspension.
 */
public final class ResumeLoadTitle extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final NoteRepository repository;
   public String title;

   public ResumeLoadTitle(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchNoteIds(null, this);
   }
}
