package q2

/** A widget's state definition (a library internal): c reads the state of a widget. */
fun interface f_2 {
    suspend fun c(context: android.content.Context, definition: Any, key: String): Any?
}
