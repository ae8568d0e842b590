package modifier

import androidx.compose.ui.Modifier

/** Compose's Modifier.Node: onDetached when it leaves the layout; host.attached while it is in one. */
abstract class BaseNode : Modifier.Node() {
    open fun onDetached() {}

    override fun onDetach() = onDetached()

    val host: BaseNode get() = this

    val attached: Boolean get() = isAttached
}
