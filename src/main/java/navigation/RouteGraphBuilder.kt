// A navigation graph builder (ContentLambda2 kind 4, nothing builds it); only its name is used.
package navigation

interface RouteGraphBuilder
