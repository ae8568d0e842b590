package a0

import androidx.compose.material3.Typography

/** The typography (the real material3 Typography) with its styles under their field letters. */
class v4_2(@JvmField val real: Typography) {
    @JvmField val k = a1.M_2(real.bodyMedium)
}
