/*
 * Builds material3's dark colour scheme once, packs it into a PackedColorScheme, and republishes
 * its colours as static Long fields so Java code can read them as primitives. Each field holds a
 * Color's raw 64-bit value, and Color(value.toULong()), as PackedColorScheme.c does, turns it back
 * into the same colour. All the fields are read once, when the object is first initialized, so
 * they never change afterwards.
 */
package compose.material

import androidx.compose.material3.darkColorScheme

/** The dark scheme's colours (darkColorScheme()'s defaults), packed. */
object DarkColors {
    /**
     * Kotlin runs an object's initializers in declaration order, so scheme must stay above the
     * fields that read it. If it were moved below them, they would read it while it is still null
     * and initialization would fail.
     */
    private val scheme = PackedColorScheme(darkColorScheme())
    /**
     * For example, reading primary gives darkColorScheme().primary.value as a Long, and the same
     * 64 bits come back through toULong().
     */
    @JvmField val primary = scheme.primary
    @JvmField val onPrimary = scheme.onPrimary
    @JvmField val primaryContainer = scheme.primaryContainer
    @JvmField val onPrimaryContainer = scheme.onPrimaryContainer
    @JvmField val inversePrimary = scheme.inversePrimary
    @JvmField val secondary = scheme.secondary
    @JvmField val onSecondary = scheme.onSecondary
    @JvmField val secondaryContainer = scheme.secondaryContainer
    @JvmField val onSecondaryContainer = scheme.onSecondaryContainer
    @JvmField val tertiary = scheme.tertiary
    @JvmField val onTertiary = scheme.onTertiary
    @JvmField val tertiaryContainer = scheme.tertiaryContainer
    @JvmField val onTertiaryContainer = scheme.onTertiaryContainer
    @JvmField val background = scheme.background
    @JvmField val onBackground = scheme.onBackground
    @JvmField val surface = scheme.surface
    @JvmField val onSurface = scheme.onSurface
    @JvmField val surfaceVariant = scheme.surfaceVariant
    @JvmField val onSurfaceVariant = scheme.onSurfaceVariant
    @JvmField val inverseSurface = scheme.inverseSurface
    @JvmField val inverseOnSurface = scheme.inverseOnSurface
    @JvmField val error = scheme.error
    @JvmField val onError = scheme.onError
    @JvmField val errorContainer = scheme.errorContainer
    @JvmField val onErrorContainer = scheme.onErrorContainer
    @JvmField val outline = scheme.outline
    @JvmField val outlineVariant = scheme.outlineVariant
    @JvmField val scrim = scheme.scrim
    @JvmField val surfaceBright = scheme.surfaceBright
    @JvmField val surfaceDim = scheme.surfaceDim
    @JvmField val surfaceContainer = scheme.surfaceContainer
    @JvmField val surfaceContainerHigh = scheme.surfaceContainerHigh
    @JvmField val surfaceContainerHighest = scheme.surfaceContainerHighest
    @JvmField val surfaceContainerLow = scheme.surfaceContainerLow
    @JvmField val surfaceContainerLowest = scheme.surfaceContainerLowest
}
