package app.image;

import l3.ImageLoader;

import z3.Options;

/**
 * Builds a decoder for one piece of data with its options.
 */
public interface DecoderFactory {
   Decoder2 create(Object data, Options options, ImageLoader imageLoader);
}
