// A database's setting (SwitchFunction 15, a library internal nothing builds); only its name is used.
package G2

interface a_2
