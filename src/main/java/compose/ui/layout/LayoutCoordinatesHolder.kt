// A layout coordinates' holder (ScreenActions kind 6, a library internal nothing builds); only its name is used.
package compose.ui.layout

interface LayoutCoordinatesHolder {
    /** An offset mapped to the root (ScreenLambda3 kind 11, a library internal nothing builds). */
    fun localToRoot(offset: Long): Long = throw UnsupportedOperationException("a library internal the code doesn't give")
}
