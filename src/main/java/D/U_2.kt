// A subcompose slot's holder (UiCallback kind 4): c the content it currently holds.
package D

class U_2(@JvmField var c: layout.LazyItemProvider?)
