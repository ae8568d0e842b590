package widget

/** A widget's state definition (a library internal): getState reads the state of a widget. */
fun interface StateDefinition {
    suspend fun getState(context: android.content.Context, definition: Any, key: String): Any?
}
