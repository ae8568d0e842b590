package Q

/** Something a text field's effect holds and closes (a library internal, HandlerAction 6). */
interface b_2 {
    fun close()
}
