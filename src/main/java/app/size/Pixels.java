/*
 * Immutable wrapper around one int pixel count. Equality, hashing and the text form all depend
 * only on px, so two instances with the same count compare equal and hash alike.
 */
package app.size;

public final class Pixels implements Dimension {
   public final int px;

   public Pixels(int px) {
      this.px = px;
   }

   @Override
   public final boolean equals(Object other) {
      var equal = false;
      if(other instanceof Pixels) {
         int thisPx = this.px;
         int otherPx = ((Pixels)other).px;
         if(thisPx == otherPx) {
            equal = true;
         }
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.px);
   }

   @Override
   public final String toString() {
      return "Pixels(px=" + this.px + ')';
   }
}
