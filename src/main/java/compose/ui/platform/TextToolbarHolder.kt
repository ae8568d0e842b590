// A text toolbar or keyboard holder (SingleArgumentCallback kind 3, a library internal nothing builds); only its name is used.
package compose.ui.platform

interface TextToolbarHolder
