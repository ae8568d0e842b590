// A navigation argument (ContentLambda2 kind 4, nothing builds it): its type.
package navigation

class RouteArgument(val type: RouteArgumentType)
