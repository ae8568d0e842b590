// A merged placement lambda (kind, placeable); nothing runs it.
package B

class E_2(@JvmField val a: Any?, @JvmField val kind: Int)
