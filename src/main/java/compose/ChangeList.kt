// A composition's change list (ScreenActions kind 7, a library internal nothing builds); only its name is used.
package compose

interface ChangeList
