/*
 * Resolver with no state whose size answer is always Size.DEFAULT_SIZE. Its equality, hash and
 * text form are all derived from that shared default, so any two instances behave interchangeably.
 */
package app.size;

public final class RealSizeResolver implements SizeResolver {
   @Override
   public final boolean equals(Object other) {
      boolean result;
      // The same reference returns true at once. Another RealSizeResolver is equal when
      // DEFAULT_SIZE equals itself, and any other type falls through to false.
      if(this != other) {
         label38: {
            if(other instanceof RealSizeResolver) {
               Size size = Size.DEFAULT_SIZE;
               other = Size.DEFAULT_SIZE;
               if(size.equals(other)) {
                  break label38;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public final int hashCode() {
      Size size = Size.DEFAULT_SIZE;
      return size.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("RealSizeResolver(size=")).append(Size.DEFAULT_SIZE).append(')');
      return builder.toString();
   }

   /**
    * Returns the default directly without suspending, so the continuation is never used.
    */
   @Override
   public final Object size(kotlin.coroutines.Continuation<Object> continuation) {
      return Size.DEFAULT_SIZE;
   }
}
