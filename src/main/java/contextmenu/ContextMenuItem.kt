package contextmenu

/** A context menu item: its label and what a click does. */
open class ContextMenuItem(@JvmField val label: String, @JvmField val onClick: () -> Unit)
