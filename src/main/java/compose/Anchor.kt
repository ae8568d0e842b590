// A slot table anchor (ScreenActions kind 8, a library internal nothing builds); only its name is used.
package compose

interface Anchor
