package app.image;

/**
 * Decoding takes a continuation and returns its result as an Object.
 */
public interface Decoder {
   Object decode(kotlin.coroutines.Continuation continuation);
}
