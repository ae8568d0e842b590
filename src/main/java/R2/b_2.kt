// A value a database holds (SwitchFunction 14, a library internal nothing builds); only its name is used.
package R2

interface b_2
