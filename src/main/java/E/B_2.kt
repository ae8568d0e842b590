// A lazy layout's part (SwitchFunction 10, a library internal nothing builds); only its name is used.
package E

interface B_2
