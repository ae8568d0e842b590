// A staggered grid's slots (a library internal): a the cells' positions, b their sizes.
package C

class s_2(@JvmField val a: IntArray, @JvmField val b: IntArray)
