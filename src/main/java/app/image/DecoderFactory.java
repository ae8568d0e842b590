/*
 * Contract for building a Decoder from request data, options and the image loader.
 */
package app.image;

import coil3.ImageLoader;

import image.Options;

public interface DecoderFactory {
   Decoder create(Object data, Options options, ImageLoader imageLoader);
}
