// A bring-into-view request (ScreenActions kind 9, a library internal nothing builds): a the rectangle, b its continuation.
package v

interface f_2 {
    val a: () -> Any?
    val b: Resume

    interface Resume {
        fun g(value: Any?)
    }
}
