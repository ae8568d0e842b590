/*
 * Exposes a ByteBuffer as an Okio Source so its bytes can be pulled into Okio buffers in chunks;
 * each read moves the slice's position forward until it reaches size.
 */
package app.image;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

import java.nio.ByteBuffer;

public final class ByteBufferSource implements Source {
   public final ByteBuffer buffer;
   public final int size;

   public ByteBufferSource(ByteBuffer source) {
      // slice() starts a view at position 0 over the caller's remaining bytes, so reads here do
      // not move the caller's own position.
      ByteBuffer slice = source.slice();
      this.buffer = slice;
      this.size = this.buffer.capacity();
   }

   @Override
   public void close() {
   }

   @Override
   public long read(Buffer sink, long byteCount) throws java.io.IOException {
      ByteBuffer buffer = this.buffer;
      // Once position reaches size, every byte has been handed out and -1 signals end of stream.
      if(buffer.position() == this.size) {
         return -1L;
      } else {
         int position = buffer.position();
         // Caps the limit at the end of the buffer
         int limit = (int)((long)position + byteCount);
         int size = this.size;
         if(limit > size) {
            limit = size;
         }

         buffer.limit(limit);
         // sink.write drains from position up to limit; e.g. position 90, byteCount 8192 and size
         // 100 give limit 100 and a return of 10.
         return (long)sink.write(buffer);
      }
   }

   @Override
   public Timeout timeout() {
      return Timeout.NONE;
   }
}
