/*
 * Suspending size lookup, with a shared default-size resolver exposed as INSTANCE.
 */
package app.size;

public interface SizeResolver {
   RealSizeResolver INSTANCE = new RealSizeResolver();

   Object size(kotlin.coroutines.Continuation<Object> continuation);
}
