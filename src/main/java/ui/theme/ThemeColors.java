/*
 * Defines the app's light and dark palettes, its variable-weight font families and its text
 * styles, plus a composable that wraps content in the chosen theme. ThemedContent asks isDarkTheme
 * whether to go dark, using the theme name or else the system night mode. It then merges the
 * matching app palette onto a Material base scheme and provides the palette through LocalColors.
 * The fonts are built in a static block before HeadingFont and typography read them, so the order
 * in which the static members are declared matters.
 */
package ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import app.setup.UpdateBlock;
import app.ui.notes.ActionHandler;
import app.ui.notes.LazyValueFactory;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;

import kotlin.ranges.RangesKt;

import compose.material.MaterialColors;
import compose.material.TypographyStyles;

import compose.text.ResourceFonts;
import compose.text.TextStyleHolder;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import compose.StaticLocal;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.FontWeight;

import app.widget.action.TextCalls;

import compose.ContentLambdas;
import geometry.Graphics;
import geometry.BoxedColor;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ThemeColors {
    public static final FontFamily fontFamilyBold;
    public static final FontFamily fontFamilyRegular;
    /**
     * Each scheme takes ten colours plus a map from twelve note colour names to boxed colours.
     * Both schemes use the same twelve keys, so a name found in one mode is also present in the
     * other. In the light map "default" is plain white, while in the dark map it repeats the
     * scheme's second colour.
     */
    public static final ColorScheme lightScheme = new ColorScheme(Graphics.color(4293454831L), BoxedColor.white, Graphics.color(4280033833L), Graphics.color(4284377203L), Graphics.color(4287403424L), Graphics.color(4292073694L), Graphics.color(303833641), Graphics.color(4291963717L), Graphics.color(4280033833L), Graphics.color(4294046709L), MapsKt.mapOf(new Pair[]{new Pair("default", new BoxedColor(BoxedColor.white)), new Pair("red", new BoxedColor(Graphics.color(4294362301L))), new Pair("orange", new BoxedColor(Graphics.color(4294430630L))), new Pair("yellow", new BoxedColor(Graphics.color(4294503841L))), new Pair("green", new BoxedColor(Graphics.color(4292275396L))), new Pair("teal", new BoxedColor(Graphics.color(4290765786L))), new Pair("blue", new BoxedColor(Graphics.color(4291814384L))), new Pair("darkblue", new BoxedColor(Graphics.color(4290103526L))), new Pair("purple", new BoxedColor(Graphics.color(4292463340L))), new Pair("pink", new BoxedColor(Graphics.color(4294300640L))), new Pair("brown", new BoxedColor(Graphics.color(4293187783L))), new Pair("gray", new BoxedColor(Graphics.color(4293125866L)))}));
    public static final ColorScheme darkScheme = new ColorScheme(Graphics.color(4279506715L), Graphics.color(4280099110L), Graphics.color(4293191658L), Graphics.color(4288719025L), Graphics.color(4285560962L), Graphics.color(4281218107L), Graphics.color(350545898), Graphics.color(4293675618L), Graphics.color(4281086780L), Graphics.color(4294046709L), MapsKt.mapOf(new Pair[]{new Pair("default", new BoxedColor(Graphics.color(4280099110L))), new Pair("red", new BoxedColor(Graphics.color(4284361262L))), new Pair("orange", new BoxedColor(Graphics.color(4284365346L))), new Pair("yellow", new BoxedColor(Graphics.color(4283910684L))), new Pair("green", new BoxedColor(Graphics.color(4281157168L))), new Pair("teal", new BoxedColor(Graphics.color(4280240453L))), new Pair("blue", new BoxedColor(Graphics.color(4280565850L))), new Pair("darkblue", new BoxedColor(Graphics.color(4280956248L))), new Pair("purple", new BoxedColor(Graphics.color(4282331735L))), new Pair("pink", new BoxedColor(Graphics.color(4283838538L))), new Pair("brown", new BoxedColor(Graphics.color(4282924080L))), new Pair("gray", new BoxedColor(Graphics.color(4281546815L)))}));
    /** The colours where no theme provides any. */
    public static final ColorScheme defaultColors = lightScheme;
    /**
     * ThemedContent provides the selected light or dark scheme through this local for the content
     * it wraps.
     */
    public static final StaticLocal LocalColors = new StaticLocal(new LazyValueFactory(7));
    public static final TypographyStyles typography;

    static {
        // Variable font instances in steps of 100, from the regular and bold font resources
        IntProgression weights = RangesKt.step(new IntRange(300, 800), 100);
        // Presizes the list; the size is only a starting capacity. Stepping 300 to 800 by 100
        // yields six weights (300, 400, 500, 600, 700, 800), one Font each from the regular
        // resource.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weights, 10));
        Iterator it = weights.iterator();
        while (it.hasNext()) {
            arrayList.add(fontForWeight(2131296256, ((IntIterator) it).nextInt()));
        }
        fontFamilyRegular = FontFamilyKt.FontFamily(arrayList);
        // The bold family starts at 400, so it holds five weights, 400 through 800, drawn from the
        // second resource.
        IntProgression boldWeights = RangesKt.step(new IntRange(400, 800), 100);
        ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(boldWeights, 10));
        Iterator it2 = boldWeights.iterator();
        while (it2.hasNext()) {
            arrayList2.add(fontForWeight(2131296257, ((IntIterator) it2).nextInt()));
        }
        fontFamilyBold = FontFamilyKt.FontFamily(arrayList2);
    }

    public static final void ThemedContent(final String themeName, final compose.ComposableContent content, Composer composer, final int i) {
        composer.startRestartGroup(-1338482896);
        // Marks the theme name as changed or unchanged and merges in the caller's flags. The body
        // is skipped only when those flags show nothing new and the composer allows skipping.
        int dirty = (composer.changed(themeName) ? 4 : 2) | i;
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            boolean isDark = isDarkTheme(themeName, composer);
            final ColorScheme colorScheme = isDark ? darkScheme : lightScheme;
            final compose.material.PackedColorScheme schemeColorsDefaults;
            // Dark mode starts from a scheme assembled from the Material dark colour set, and
            // light mode from the library's light scheme. Either one only supplies the slots that
            // the app palette leaves unfilled.
            if (isDark) {
                StaticLocal colorSchemeLocal = MaterialColors.localColorScheme;
                schemeColorsDefaults = new compose.material.PackedColorScheme(compose.material.DarkColors.primary, compose.material.DarkColors.onPrimary, compose.material.DarkColors.primaryContainer, compose.material.DarkColors.onPrimaryContainer, compose.material.DarkColors.inversePrimary, compose.material.DarkColors.secondary, compose.material.DarkColors.onSecondary, compose.material.DarkColors.secondaryContainer, compose.material.DarkColors.onSecondaryContainer, compose.material.DarkColors.tertiary, compose.material.DarkColors.onTertiary, compose.material.DarkColors.tertiaryContainer, compose.material.DarkColors.onTertiaryContainer, compose.material.DarkColors.background, compose.material.DarkColors.onBackground, compose.material.DarkColors.surface, compose.material.DarkColors.onSurface, compose.material.DarkColors.surfaceVariant, compose.material.DarkColors.onSurfaceVariant, compose.material.DarkColors.primary, compose.material.DarkColors.inverseSurface, compose.material.DarkColors.inverseOnSurface, compose.material.DarkColors.error, compose.material.DarkColors.onError, compose.material.DarkColors.errorContainer, compose.material.DarkColors.onErrorContainer, compose.material.DarkColors.outline, compose.material.DarkColors.outlineVariant, compose.material.DarkColors.scrim, compose.material.DarkColors.surfaceBright, compose.material.DarkColors.surfaceDim, compose.material.DarkColors.surfaceContainer, compose.material.DarkColors.surfaceContainerHigh, compose.material.DarkColors.surfaceContainerHighest, compose.material.DarkColors.surfaceContainerLow, compose.material.DarkColors.surfaceContainerLowest);
            } else {
                schemeColorsDefaults = MaterialColors.lightColorScheme();
            }
            // Overlay the app's own palette on the base scheme
            compose.material.PackedColorScheme themeColors = new compose.material.PackedColorScheme(colorScheme.content, colorScheme.background, colorScheme.container, colorScheme.content, schemeColorsDefaults.inversePrimary, schemeColorsDefaults.secondary, schemeColorsDefaults.onSecondary, colorScheme.container, colorScheme.content, schemeColorsDefaults.tertiary, schemeColorsDefaults.onTertiary, colorScheme.container, colorScheme.content, colorScheme.background, colorScheme.content, colorScheme.surface, colorScheme.content, colorScheme.container, colorScheme.contentSecondary, schemeColorsDefaults.surfaceTint, schemeColorsDefaults.inverseSurface, schemeColorsDefaults.inverseOnSurface, colorScheme.error, schemeColorsDefaults.onError, schemeColorsDefaults.errorContainer, schemeColorsDefaults.onErrorContainer, colorScheme.border, colorScheme.border, schemeColorsDefaults.scrim, schemeColorsDefaults.surfaceBright, schemeColorsDefaults.surfaceDim, colorScheme.surface, colorScheme.surface, colorScheme.surface, colorScheme.surface, schemeColorsDefaults.surfaceContainerLowest);
            // Provides the app scheme through LocalColors and, inside that provision, runs a
            // remembered lambda built from the merged Material scheme and the caller's content.
            compose.RuntimeCalls.provide(LocalColors.provides(colorScheme), ContentLambdas.remember(243466864, new ActionHandler(9, themeColors, content), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a restart block with the same name, content and flags, so the composer can
            // re-run this function on its own when its inputs become invalid.
            scope.updateScope((kotlin.jvm.functions.Function2) new UpdateBlock(themeName, content, i, 1));
        }
    }

    /**
     * Must stay after the static block that sets fontFamilyBold; placed earlier it would capture
     * null. It holds the same family that getFontFamilyBold returns.
     */
    public static final FontFamily HeadingFont = fontFamilyBold;

    public static final FontFamily getFontFamilyBold() {
        return fontFamilyBold;
    }

    /**
     * The comparison is exact and case-sensitive: only "light" and "dark" force a mode, so "Dark"
     * or an empty name falls through to the system setting. Each branch opens its own replace
     * group so the composer can tell the paths apart between compositions.
     */
    public static final boolean isDarkTheme(String themeName, Composer composer) {
        if (themeName.equals("light")) {
            composer.startReplaceGroup(1121032239);
            composer.endReplaceGroup();
            return false;
        }
        if (themeName.equals("dark")) {
            composer.startReplaceGroup(1121052042);
            composer.endReplaceGroup();
            return true;
        }
        composer.startReplaceGroup(-379478506);
        // Any other value follows the system night mode
        boolean systemDark = (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 48) == 32;
        composer.endReplaceGroup();
        return systemDark;
    }

    /**
     * Builds one font instance at a fixed weight, setting both the declared FontWeight and the
     * variable "wght" axis to the same value. Weights 1 to 1000 pass the check, while 0 or 1001
     * throws IllegalArgumentException, although the FontWeight object is created before the check
     * runs.
     */
    public static final Font fontForWeight(int resId, int weight) {
        FontWeight fontWeight = new FontWeight(weight);
        if (1 > weight || weight >= 1001) {
            throw new IllegalArgumentException("'wght' value must be in [1, 1000]. Actual: " + weight);
        }
        FontVariation.Setting[] axes = {FontVariation.INSTANCE.weight(weight)};
        return ResourceFonts.font(resId, fontWeight, new FontVariation.Settings(axes));
    }

    static {
        // Runs after the font block, so fontFamilyBold is already set. There are eight styles.
        // Three are headings in the bold family at 30, 21 and 17 sp with line heights 34, 27 and
        // 23, and the first two have slightly negative letter spacing. Three are body styles in
        // the regular family at 16, 15 and 13 sp. The last two are medium-weight labels at 15 and
        // 13 sp with no set line height.
        FontFamily fontFamily = fontFamilyBold;
        typography = new TypographyStyles(new TextStyleHolder(0L, TextCalls.sp(30), FontWeight.Companion.getBold(), fontFamily, TextCalls.textUnit(-0.02f, 8589934592L), 0, TextCalls.sp(34), null, null, 16645977), new TextStyleHolder(0L, TextCalls.sp(21), FontWeight.Companion.getSemiBold(), fontFamily, TextCalls.textUnit(-0.015f, 8589934592L), 0, TextCalls.sp(27), null, null, 16645977), new TextStyleHolder(0L, TextCalls.sp(17), FontWeight.Companion.getMedium(), fontFamily, 0L, 0, TextCalls.sp(23), null, null, 16646105), new TextStyleHolder(0L, TextCalls.sp(16), null, fontFamilyRegular, 0L, 0, TextCalls.sp(24), null, null, 16646109), new TextStyleHolder(0L, TextCalls.sp(15), null, fontFamilyRegular, 0L, 0, TextCalls.sp(22), null, null, 16646109), new TextStyleHolder(0L, TextCalls.sp(13), null, fontFamilyRegular, 0L, 0, TextCalls.sp(18), null, null, 16646109), new TextStyleHolder(0L, TextCalls.sp(15), FontWeight.Companion.getMedium(), fontFamilyRegular, 0L, 0, 0L, null, null, 16777177), new TextStyleHolder(0L, TextCalls.sp(13), FontWeight.Companion.getMedium(), fontFamilyRegular, 0L, 0, 0L, null, null, 16777177), 16687);
    }
}
