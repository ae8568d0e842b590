package compose.material

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import a1.M_2

/** Typography. Bit i of defaults set means Typography's own style for its i-th parameter (displayLarge … labelSmall). */
class TypographyStyles(@JvmField val real: Typography) {
    constructor(
        s0: M_2?, s1: M_2?, s2: M_2?, s3: M_2?, s4: M_2?, s5: M_2?, s6: M_2?, s7: M_2?, defaults: Int,
    ) : this(typography(listOf(s0, s1, s2, s3, s4, s5, s6, s7), defaults))

    private companion object {
        /** The given styles fill, in order, the parameters whose default bit is clear. */
        fun typography(given: List<M_2?>, defaults: Int): Typography {
            val base = Typography()
            val own = listOf(
                base.displayLarge, base.displayMedium, base.displaySmall, base.headlineLarge, base.headlineMedium,
                base.headlineSmall, base.titleLarge, base.titleMedium, base.titleSmall, base.bodyLarge, base.bodyMedium,
                base.bodySmall, base.labelLarge, base.labelMedium, base.labelSmall,
            )
            val next = given.iterator()
            val s: List<TextStyle> = own.mapIndexed { i, style -> if (defaults and (1 shl i) == 0) next.next()!!.real else style }
            return Typography(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14])
        }
    }
    @JvmField val bodyMedium = M_2(real.bodyMedium)

    @JvmField val titleLarge = M_2(real.titleLarge)

    // The version card's styles.
    @JvmField val titleMedium = M_2(real.titleMedium)
    @JvmField val bodySmall = M_2(real.bodySmall)
    @JvmField val labelLarge = M_2(real.labelLarge)
}
