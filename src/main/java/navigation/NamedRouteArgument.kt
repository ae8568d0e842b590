// A named navigation argument (ContentLambda2 kind 4, nothing builds it).
package navigation

class NamedRouteArgument(val argument: RouteArgument)
