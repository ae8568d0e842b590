// A back-stack entry's saved state (SwitchFunction 6, a library internal nothing builds), read from its bundle.
package navigation

class SavedEntryState(@JvmField val state: android.os.Bundle)
