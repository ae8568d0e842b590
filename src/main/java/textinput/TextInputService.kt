// A text input service (SingleArgumentCallback kind 3, a library internal nothing builds); only its name is used.
package textinput

interface TextInputService
