// A pager's page scroller (SwitchFunction 12, a library internal nothing builds): b its state.
package F

class H_2(@JvmField val b: c_2)
