package g2

/** A widget updater (a library internal): a prepares the update of a widget's receivers. */
abstract class Z_2 {
    companion object {
        @JvmStatic
        suspend fun a(updater: Z_2, scope: kotlinx.coroutines.CoroutineScope, context: android.content.Context): Any? =
            throw UnsupportedOperationException("Z_2: a library internal the code doesn't give")
    }
}
