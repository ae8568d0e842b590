// A composition's recompose scope holder (ScreenActions kind 7, a library internal nothing builds); only its name is used.
package compose

interface RecomposeScopeHolder
