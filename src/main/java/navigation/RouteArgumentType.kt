// A navigation argument type (ContentLambda2 kind 4, nothing builds it); only its name is used.
package navigation

interface RouteArgumentType
