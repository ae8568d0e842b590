// A selection handle's anchor (SwitchFunction 18).
package U

enum class C_2 { Middle }
