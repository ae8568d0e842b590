// A moved slot's key and anchor (ScreenActions kind 8, a library internal nothing builds): anchor the anchor.
package compose

class KeyedAnchor(@JvmField val key: Any?, @JvmField val anchor: Any?)
