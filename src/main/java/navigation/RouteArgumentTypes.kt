// Navigation argument types (SingleArgumentCallback kind 4, nothing builds it): the string type.
package navigation

object RouteArgumentTypes {
    @JvmStatic val stringType: RouteArgumentType get() = throw UnsupportedOperationException("a library internal the code doesn't give")
}
