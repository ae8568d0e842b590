// A selection handle's anchor (SwitchFunction 18).
package compose.foundation.text.selection

enum class SelectionHandleAnchor { Middle }
