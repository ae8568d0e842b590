// A named navigation argument (SingleArgumentCallback kind 4, nothing builds it).
package navigation

class NamedRouteArgument(val argument: RouteArgument)
