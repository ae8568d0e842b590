// A drag's delta event (a library internal): a the packed offset.
package v

class o_2(@JvmField val a: Long)
