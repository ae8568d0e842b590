// A navigation argument (SingleArgumentCallback kind 4, nothing builds it): its type.
package navigation

class RouteArgument(val type: RouteArgumentType)
