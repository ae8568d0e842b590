// A moved slot's key and anchor (ScreenActions kind 8, a library internal nothing builds): a the anchor.
package p0

class a_2(@JvmField val key: Any?, @JvmField val a: Any?)
