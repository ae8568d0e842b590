// A checkable colour pair: a checked colour and an unchecked one.
package l2

import androidx.glance.unit.ColorProvider

class b_2(@JvmField val checked: ColorProvider, @JvmField val unchecked: ColorProvider)
