// A Glance check box's colours (CheckboxDefaults.checkBoxColors).
package g2

import androidx.glance.appwidget.CheckboxDefaults

class r_2(colors: l2.b_2) {
    @JvmField val real = CheckboxDefaults.checkBoxColors(colors.checked, colors.unchecked)
}
