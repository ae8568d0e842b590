// A text field's scroll position (SwitchFunction 19): a its offset, b its largest.
package J

class w0_2(@JvmField val a: e0.e0_2, @JvmField val b: e0.e0_2)
