/*
 * Wraps a material3 Typography and exposes the styles other code reads as TextStyleHolder fields.
 * The secondary constructor builds the Typography from up to eight given styles and a defaults
 * bitmask.
 */
package compose.material

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import compose.text.TextStyleHolder

/** Typography. Bit i of defaults set means Typography's own style for its i-th parameter (displayLarge … labelSmall). */
class TypographyStyles(@JvmField val real: Typography) {
    constructor(
        s0: TextStyleHolder?, s1: TextStyleHolder?, s2: TextStyleHolder?, s3: TextStyleHolder?, s4: TextStyleHolder?, s5: TextStyleHolder?, s6: TextStyleHolder?, s7: TextStyleHolder?, defaults: Int,
    ) : this(typography(listOf(s0, s1, s2, s3, s4, s5, s6, s7), defaults))

    private companion object {
        /** The given styles fill, in order, the parameters whose default bit is clear. */
        fun typography(given: List<TextStyleHolder?>, defaults: Int): Typography {
            val base = Typography()
            // This order must match Typography's positional parameters used in the return below.
            val own = listOf(
                base.displayLarge, base.displayMedium, base.displaySmall, base.headlineLarge, base.headlineMedium,
                base.headlineSmall, base.titleLarge, base.titleMedium, base.titleSmall, base.bodyLarge, base.bodyMedium,
                base.bodySmall, base.labelLarge, base.labelMedium, base.labelSmall,
            )
            val next = given.iterator()
            // For example, if every bit from 0 to 14 is set except 6 and 9, s0 becomes titleLarge,
            // s1 becomes bodyLarge and the rest come from Typography(). A null at a clear bit
            // throws NullPointerException, and more than eight clear bits throw
            // NoSuchElementException.
            val s: List<TextStyle> = own.mapIndexed { i, style -> if (defaults and (1 shl i) == 0) next.next()!!.real else style }
            return Typography(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14])
        }
    }
    /**
     * The holders are built once, at construction, from real.
     */
    @JvmField val bodyMedium = TextStyleHolder(real.bodyMedium)

    @JvmField val titleLarge = TextStyleHolder(real.titleLarge)

    // The version card's styles.
    @JvmField val titleMedium = TextStyleHolder(real.titleMedium)
    @JvmField val bodySmall = TextStyleHolder(real.bodySmall)
    @JvmField val labelLarge = TextStyleHolder(real.labelLarge)
}
