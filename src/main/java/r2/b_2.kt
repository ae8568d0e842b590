// Glance's bold font weight.
package r2

import androidx.glance.text.FontWeight

class b_2 {
    val real = FontWeight.Bold
}
