// A subcompose slot's holder (UiCallback kind 4): c the content it currently holds.
package compose.ui.layout

class SubcomposeSlot(@JvmField var c: layout.LazyItemProvider?)
