/*
 * Holds a material3 ColorScheme as 36 Long fields, each the raw 64-bit value of one Color, so Java
 * code can store and pass colours as primitives. The secondary constructor packs a scheme with p.
 * Every read of real unpacks the fields with c into a newly built ColorScheme. The field order,
 * the argument order in the secondary constructor and ColorScheme's positional parameters must all
 * line up.
 */
package compose.material

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** A material3 ColorScheme as its 36 packed colours, in the constructor's order (primary … surfaceContainerLowest). */
class PackedColorScheme(
    @JvmField val primary: Long,
    @JvmField val onPrimary: Long,
    @JvmField val primaryContainer: Long,
    @JvmField val onPrimaryContainer: Long,
    @JvmField val inversePrimary: Long,
    @JvmField val secondary: Long,
    @JvmField val onSecondary: Long,
    @JvmField val secondaryContainer: Long,
    @JvmField val onSecondaryContainer: Long,
    @JvmField val tertiary: Long,
    @JvmField val onTertiary: Long,
    @JvmField val tertiaryContainer: Long,
    @JvmField val onTertiaryContainer: Long,
    @JvmField val background: Long,
    @JvmField val onBackground: Long,
    @JvmField val surface: Long,
    @JvmField val onSurface: Long,
    @JvmField val surfaceVariant: Long,
    @JvmField val onSurfaceVariant: Long,
    @JvmField val surfaceTint: Long,
    @JvmField val inverseSurface: Long,
    @JvmField val inverseOnSurface: Long,
    @JvmField val error: Long,
    @JvmField val onError: Long,
    @JvmField val errorContainer: Long,
    @JvmField val onErrorContainer: Long,
    @JvmField val outline: Long,
    @JvmField val outlineVariant: Long,
    @JvmField val scrim: Long,
    @JvmField val surfaceBright: Long,
    @JvmField val surfaceDim: Long,
    @JvmField val surfaceContainer: Long,
    @JvmField val surfaceContainerHigh: Long,
    @JvmField val surfaceContainerHighest: Long,
    @JvmField val surfaceContainerLow: Long,
    @JvmField val surfaceContainerLowest: Long,
) {
    /**
     * Arguments here must follow the primary constructor's field order exactly. Because every slot
     * is a Long, a swapped pair compiles and silently puts one colour in another's place.
     */
    constructor(s: ColorScheme) : this(
        p(s.primary), p(s.onPrimary), p(s.primaryContainer), p(s.onPrimaryContainer), p(s.inversePrimary),
        p(s.secondary), p(s.onSecondary), p(s.secondaryContainer), p(s.onSecondaryContainer), p(s.tertiary),
        p(s.onTertiary), p(s.tertiaryContainer), p(s.onTertiaryContainer), p(s.background), p(s.onBackground),
        p(s.surface), p(s.onSurface), p(s.surfaceVariant), p(s.onSurfaceVariant), p(s.surfaceTint),
        p(s.inverseSurface), p(s.inverseOnSurface), p(s.error), p(s.onError), p(s.errorContainer),
        p(s.onErrorContainer), p(s.outline), p(s.outlineVariant), p(s.scrim), p(s.surfaceBright),
        p(s.surfaceDim), p(s.surfaceContainer), p(s.surfaceContainerHigh), p(s.surfaceContainerHighest),
        p(s.surfaceContainerLow), p(s.surfaceContainerLowest),
    )

    /** The real ColorScheme. */
    val real: ColorScheme
        get() = ColorScheme(
            c(primary), c(onPrimary), c(primaryContainer), c(onPrimaryContainer), c(inversePrimary), c(secondary), c(onSecondary), c(secondaryContainer), c(onSecondaryContainer), c(tertiary), c(onTertiary), c(tertiaryContainer), c(onTertiaryContainer), c(background), c(onBackground), c(surface), c(onSurface), c(surfaceVariant), c(onSurfaceVariant), c(surfaceTint), c(inverseSurface), c(inverseOnSurface), c(error), c(onError), c(errorContainer), c(onErrorContainer), c(outline), c(outlineVariant), c(scrim), c(surfaceBright), c(surfaceDim), c(surfaceContainer), c(surfaceContainerHigh), c(surfaceContainerHighest), c(surfaceContainerLow), c(surfaceContainerLowest),
        )

    /**
     * p and c are inverses. Color.value is a ULong, and toLong() and toULong() reinterpret the
     * same 64 bits, so a colour survives the round trip unchanged, even when its top bit is set
     * and the Long is negative.
     */
    private companion object {
        fun p(color: Color): Long = color.value.toLong()
        fun c(packed: Long) = Color(packed.toULong())
    }
}
