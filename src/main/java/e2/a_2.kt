// A Glance image of a drawable resource (ImageProvider(resId)).
package e2

import androidx.glance.ImageProvider

class a_2(resId: Int) {
    @JvmField val real = ImageProvider(resId)
}
