// A layout coordinates' holder (ScreenActions kind 6, a library internal nothing builds); only its name is used.
package P0

interface j0_2 {
    /** An offset mapped to the root (ScreenLambda3 kind 11, a library internal nothing builds). */
    fun a(offset: Long): Long = throw UnsupportedOperationException("a library internal the code doesn't give")
}
