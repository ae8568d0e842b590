// A composition's invalidation (ScreenActions kind 7's constructor, a library internal nothing builds); only its name is used.
package compose

interface Invalidation
