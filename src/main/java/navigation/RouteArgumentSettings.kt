// A navigation argument's settings (SingleArgumentCallback kind 4, nothing builds it): its type.
package navigation

class RouteArgumentSettings {
    @JvmField var type: Any? = null
}
