// A bring-into-view request (ScreenActions kind 9, a library internal nothing builds): rectangle the rectangle, continuation its continuation.
package compose.foundation

interface BringIntoViewRequest {
    val rectangle: () -> Any?
    val continuation: Resume

    interface Resume {
        fun resume(value: Any?)
    }
}
