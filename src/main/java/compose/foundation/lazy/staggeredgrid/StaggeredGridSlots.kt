// A staggered grid's slots (a library internal): a the cells' positions, b their sizes.
package compose.foundation.lazy.staggeredgrid

class StaggeredGridSlots(@JvmField val a: IntArray, @JvmField val b: IntArray)
