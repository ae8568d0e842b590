// A subcompose slot's holder (UiCallback kind 4): content the content it currently holds.
package compose.ui.layout

class SubcomposeSlot(@JvmField var content: layout.LazyItemProvider?)
