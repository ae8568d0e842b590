package M

/** A context menu item: its label and what a click does. */
open class c_2(@JvmField val label: String, @JvmField val onClick: () -> Unit)
