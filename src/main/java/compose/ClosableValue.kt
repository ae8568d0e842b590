package compose

/** Something a text field's effect holds and closes (a library internal, HandlerAction 6). */
interface ClosableValue {
    fun close()
}
