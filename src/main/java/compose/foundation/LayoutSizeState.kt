// A layout state read for its packed size (nothing constructs it).
package compose.foundation

interface LayoutSizeState {
    val size: Long
}
