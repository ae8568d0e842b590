/*
 * Suspended state of NoteRepository.addImage: the bytes, file name, MIME type and note id survive
 * a pause, and invokeSuspend hands the resumed value back by calling addImage again with null
 * arguments.
 */
package app.repository;

public final class AddImageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public byte[] bytes;
   public int label;
   public Object result;
   public final NoteRepository repository;
   public String fileName;
   public String mimeType;
   public String noteId;

   public AddImageContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.repository.addImage(null, null, null, null, this);
   }
}
