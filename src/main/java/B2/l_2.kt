// A back-stack entry's saved state (SwitchFunction 6, a library internal nothing builds), read from its bundle.
package B2

class l_2(@JvmField val state: android.os.Bundle)
