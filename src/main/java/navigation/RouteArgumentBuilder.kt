// A navigation argument builder (SingleArgumentCallback kind 4, nothing builds it): settings the argument.
package navigation

class RouteArgumentBuilder(val kind: Int, val flags: Byte) {
    @JvmField val settings: Any? = RouteArgumentSettings()
}
