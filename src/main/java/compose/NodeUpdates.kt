package compose

import androidx.compose.runtime.Composer

object NodeUpdates {
    /** The composite key hash's set (the part of Updater.set after its check): remembers [hash], applies [block]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block as Any?.(Int) -> Unit)
    }

    /** The end of a draw transform: restores the canvas and the context's size. */
    @JvmStatic
    fun endDrawTransform(context: drawscope.PackedDrawContext, size: Long) {
        context.canvas().restore()
        context.setSize(size)
    }
}
