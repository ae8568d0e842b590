// A value a database holds (SwitchFunction 14, a library internal nothing builds); only its name is used.
package database

interface DatabaseValue
