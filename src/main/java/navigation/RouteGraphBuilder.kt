// A navigation graph builder (SingleArgumentCallback kind 4, nothing builds it); only its name is used.
package navigation

interface RouteGraphBuilder
