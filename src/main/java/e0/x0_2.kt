package e0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver

/** Compose's RememberObserver: a remembered, c forgotten, d abandoned. */
interface x0_2 : RememberObserver {
    fun a()

    fun c()

    fun d()

    override fun onRemembered() = a()

    override fun onForgotten() = c()

    override fun onAbandoned() = d()
}
