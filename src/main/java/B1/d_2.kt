// A navigation argument builder (ContentLambda2 kind 4, nothing builds it): g the argument.
package B1

class d_2(val kind: Int, val flags: Byte) {
    @JvmField val g: Any? = I3.i()
}
