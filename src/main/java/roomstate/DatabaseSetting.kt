// A database's setting (SwitchFunction 15, a library internal nothing builds); only its name is used.
package roomstate

interface DatabaseSetting
