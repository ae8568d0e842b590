package app.image;

import P5.Buffer;
import P5.BufferedSource;
import P5.Okio;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.ByteBuffer;

import app.size.Scale;

import l3.ImageData;
import l3.ImageDatas;

import o3.SourceHolder;

import z3.Options;

/**
 * Turns in-memory data into a decode result. kind must match the runtime type of data, or the cast
 * throws ClassCastException.
 */
public final class DrawableDecoder implements Decoder2 {
   public final Object data;

   public final Options options;
   public final int kind;

   public DrawableDecoder(Object data, Options options, int kind) {
      this.kind = kind;
      this.data = data;
      this.options = options;
   }

   @Override
   public Object decode(K4.Continuation continuation) {
      switch (this.kind) {
         case 0: {
            // Kind 0: the bitmap is wrapped as a drawable with the context's resources and is
            // never marked converted.
            Bitmap bitmap = (Bitmap)this.data;
            Resources resources = this.options.context.getResources();
            ImageData image = ImageDatas.wrap((Drawable)(new BitmapDrawable(resources, bitmap)));
            o3.DataSource dataSource = o3.DataSource.MEMORY;
            return new DrawableResult(image, false, dataSource);
         }
         case 1: {
            // Kind 1: the byte array is written into a fresh buffer, and no metadata is attached.
            Buffer buffer = new Buffer();
            buffer.write((byte[])this.data);
            SourceHolder holder = new SourceHolder(buffer, this.options.fileSystem, null);
            o3.DataSource dataSource = o3.DataSource.MEMORY;
            return new SourceResult(holder, null, dataSource);
         }
         case 2: {
            ByteBuffer byteBuffer = (ByteBuffer)this.data;
            // Kind 2: the bytes are read through a slice, and the metadata keeps the original
            // ByteBuffer.
            ByteBufferSource byteSource = new ByteBufferSource(byteBuffer);
            BufferedSource buffered = Okio.buffer(byteSource);
            Options currentOptions = this.options;
            o3.ByteBufferMetadata metadata = new o3.ByteBufferMetadata(byteBuffer);
            SourceHolder holder = new SourceHolder(buffered, currentOptions.fileSystem, metadata);
            o3.DataSource dataSource = o3.DataSource.MEMORY;
            return new SourceResult(holder, null, dataSource);
         }
         default: {
            Drawable drawable = (Drawable)this.data;
            Bitmap.Config[] configs = D3.BitmapConfigs.CONFIGS;
            boolean isVector = drawable instanceof VectorDrawable;
            // Marked converted only when a vector drawable was rasterized; other drawables pass
            // through as given.
            boolean converted = true;
            // Vector drawables are rasterized to a bitmap at the requested size
            if (isVector || drawable instanceof drawables.AnimatedVectorCompat) {
               Options currentOptions = this.options;
               int width = currentOptions.width;
               int height = currentOptions.height;
               // Sizing is exact unless the scale is INEXACT.
               boolean inexact = true;
               if (currentOptions.scale != Scale.INEXACT) {
                  inexact = false;
               }

               Bitmap bitmap = J5.Bitmaps.drawableToBitmap(drawable, z3.SizeResolver.resolve(currentOptions), width, height, inexact);
               Resources resources = this.options.context.getResources();
               drawable = new BitmapDrawable(resources, bitmap);
            } else {
               converted = false;
            }

            ImageData image = ImageDatas.wrap(drawable);
            o3.DataSource dataSource = o3.DataSource.MEMORY;
            return new DrawableResult(image, converted, dataSource);
         }
      }
   }
}
