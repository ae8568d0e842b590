/*
 * Turns one piece of in-memory image data into a decode result, choosing the path by kind. A
 * Bitmap or Drawable becomes an image result, while raw bytes or a ByteBuffer become a source
 * result for a later decode. Every path reports the data as coming from memory.
 */
package app.image;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.ByteBuffer;

import coil3.size.Precision;

import coil3.Image;
import coil3.Image_androidKt;

import coil3.decode.ByteBufferMetadata;
import coil3.decode.DataSource;
import coil3.decode.ImageSource;
import coil3.decode.ImageSourceKt;

import image.Options;

public final class DrawableDecoder implements Decoder {
   public final Object data;

   public final Options options;
   /**
    * Selects the branch in decode and so the type that data must have: 0 is a Bitmap, 1 a byte[],
    * 2 a ByteBuffer, and anything else a Drawable; a mismatch fails with ClassCastException at the
    * cast.
    */
   public final int kind;

   public DrawableDecoder(Object data, Options options, int kind) {
      this.kind = kind;
      this.data = data;
      this.options = options;
   }

   @Override
   public Object decode(kotlin.coroutines.Continuation continuation) {
      switch (this.kind) {
         case 0: {
            Bitmap bitmap = (Bitmap)this.data;
            Resources resources = this.options.context.getResources();
            // The bitmap is wrapped in a BitmapDrawable built with the context's Resources, so it
            // takes that display density.
            Image image = Image_androidKt.asImage((Drawable)(new BitmapDrawable(resources, bitmap)));
            DataSource dataSource = DataSource.MEMORY;
            return new DrawableResult(image, false, dataSource);
         }
         case 1: {
            Buffer buffer = new Buffer();
            // The whole array is copied into an Okio Buffer, and no metadata accompanies this
            // source.
            buffer.write((byte[])this.data);
            ImageSource holder = ImageSourceKt.ImageSource(buffer, this.options.fileSystem, null);
            DataSource dataSource = DataSource.MEMORY;
            return new SourceResult(holder, null, dataSource);
         }
         case 2: {
            ByteBuffer byteBuffer = (ByteBuffer)this.data;
            ByteBufferSource byteSource = new ByteBufferSource(byteBuffer);
            // The ByteBuffer is read lazily through ByteBufferSource, and ByteBufferMetadata keeps
            // a reference to the same buffer alongside the stream.
            BufferedSource buffered = Okio.buffer(byteSource);
            Options currentOptions = this.options;
            ByteBufferMetadata metadata = new ByteBufferMetadata(byteBuffer);
            ImageSource holder = ImageSourceKt.ImageSource(buffered, currentOptions.fileSystem, metadata);
            DataSource dataSource = DataSource.MEMORY;
            return new SourceResult(holder, null, dataSource);
         }
         default: {
            Drawable drawable = (Drawable)this.data;
            Bitmap.Config[] configs = Bitmap.Config.values();
            boolean isVector = drawable instanceof VectorDrawable;
            boolean converted = true;
            // Vector drawables are rasterized to a bitmap at the requested size
            if (isVector || drawable instanceof drawables.AnimatedVectorCompat) {
               Options currentOptions = this.options;
               int width = currentOptions.width;
               int height = currentOptions.height;
               boolean inexact = true;
               if (currentOptions.scale != Precision.INEXACT) {
                  inexact = false;
               }

               // Rasterizes at the width, height and bitmap config from options, then rewraps the
               // bitmap with the context's Resources.
               Bitmap bitmap = androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, width, height, currentOptions.config);
               Resources resources = this.options.context.getResources();
               drawable = new BitmapDrawable(resources, bitmap);
            } else {
               // Any other drawable is passed through unchanged, so the flag given to
               // DrawableResult is true only on the rasterized path.
               converted = false;
            }

            Image image = Image_androidKt.asImage(drawable);
            DataSource dataSource = DataSource.MEMORY;
            return new DrawableResult(image, converted, dataSource);
         }
      }
   }
}
