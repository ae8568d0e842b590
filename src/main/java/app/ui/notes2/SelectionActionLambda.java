/*
 * Draws one of two pieces of selection UI, chosen by mode. Mode 0 shows a "Make a copy" or "Make
 * copies" label in textColor. Any other mode shows a select-all icon tinted with iconTint and
 * described with the count. The icon vector is built once from path commands and kept in
 * icons.BuiltIcons.selectAll for later calls to reuse.
 */
package app.ui.notes2;

import compose.material.MaterialText;
import compose.material.MaterialIcon;

import androidx.compose.runtime.Composer;
import compose.ui.graphics.vector.IconBuilder;
import compose.ui.graphics.vector.IconPathBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.theme.AppColors;

/**
 * count and labels are final and read on every invoke, so showing a different count needs a new
 * instance.
 */
public final class SelectionActionLambda implements Function2 {
    public final int mode;
    public final int count;
    public final AppColors labels;

    public SelectionActionLambda(int count, AppColors labels, int mode) {
        this.mode = mode;
        this.count = count;
        this.labels = labels;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        AppColors appColors = this.labels;
        int count = this.count;
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // The first argument must be a Composer and the second a boxed int, or the
                    // casts throw. The check gets the low bit and whether the low two bits differ
                    // from 2, e.g. changed = 2 gives (2 & 3) != 2 as false and changed = 3 gives
                    // true.
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        // Only count 1 picks the singular; count 0 and count 2 both give "Make
                        // copies".
                        MaterialText.text(count == 1 ? "Make a copy" : "Make copies", null, appColors.textColor, 0L, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Same skip test as mode 0: changed = 6 has low bits 2 and skips on a skipping
                    // composer, while changed = 0 builds and draws the icon.
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        // The select-all icon is built once and then taken from the cache.
                        var iconImageVector = icons.BuiltIcons.selectAll;
                        // The cache is static, so the first instance to run this branch builds the
                        // vector and every later one, whatever its count, reuses it; only the
                        // content description varies with count.
                        if (iconImageVector == null) {
                            // The vector is named "Outlined.SelectAll", and every path coordinate
                            // below lies between 3 and 21 on both axes.
                            IconBuilder iconBuilder = new IconBuilder("Outlined.SelectAll", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            int fillType = compose.ui.graphics.PathFillTypes.NonZero;
                            geometry.SolidColor solidColor = new geometry.SolidColor(compose.ui.graphics.PackedColors.Black);
                            IconPathBuilder pathBuilder = new IconPathBuilder(0);
                            // The path is 18 closed subpaths, each begun by moveTo. This first one
                            // goes 2 right to (5,5), then to (5,3), then takes a relative curve
                            // ending 2 left and 2 along y at (3,5), which closes a piece with one
                            // curved side.
                            pathBuilder.moveTo(3.0F, 5.0F);
                            pathBuilder.horizontalLineToRelative(2.0F);
                            pathBuilder.lineTo(5.0F, 3.0F);
                            pathBuilder.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            pathBuilder.close();
                            // Edge pieces like this one are 2 by 2 squares: from (3,13) to (5,13),
                            // to (5,11), to (3,11) and back to (3,13).
                            pathBuilder.moveTo(3.0F, 13.0F);
                            pathBuilder.horizontalLineToRelative(2.0F);
                            pathBuilder.verticalLineToRelative(-2.0F);
                            pathBuilder.lineTo(3.0F, 11.0F);
                            pathBuilder.verticalLineToRelative(2.0F);
                            pathBuilder.close();
                            pathBuilder.moveTo(7.0F, 21.0F);
                            pathBuilder.horizontalLineToRelative(2.0F);
                            pathBuilder.verticalLineToRelative(-2.0F);
                            pathBuilder.lineTo(7.0F, 19.0F);
                            pathBuilder.verticalLineToRelative(2.0F);
                            pathBuilder.close();
                            pathBuilder.moveTo(3.0F, 9.0F);
                            pathBuilder.horizontalLineToRelative(2.0F);
                            pathBuilder.lineTo(5.0F, 7.0F);
                            pathBuilder.lineTo(3.0F, 7.0F);
                            pathBuilder.verticalLineToRelative(2.0F);
                            pathBuilder.close();
                            pathBuilder.moveTo(13.0F, 3.0F);
                            pathBuilder.horizontalLineToRelative(-2.0F);
                            pathBuilder.verticalLineToRelative(2.0F);
                            pathBuilder.horizontalLineToRelative(2.0F);
                            pathBuilder.lineTo(13.0F, 3.0F);
                            pathBuilder.close();
                            // The four curved pieces sit at the frame's corners, starting at
                            // (3,5), (19,3), (5,21) and (19,21). This one goes to (19,5), then to
                            // (21,5), and curves back by (-2,-2) to (19,3).
                            pathBuilder.moveTo(19.0F, 3.0F);
                            pathBuilder.verticalLineToRelative(2.0F);
                            pathBuilder.horizontalLineToRelative(2.0F);
                            pathBuilder.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            pathBuilder.close();
                            pathBuilder.moveTo(5.0F, 21.0F);
                            pathBuilder.verticalLineToRelative(-2.0F);
                            pathBuilder.lineTo(3.0F, 19.0F);
                            pathBuilder.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            pathBuilder.close();
                            pathBuilder.moveTo(3.0F, 17.0F);
                            pathBuilder.horizontalLineToRelative(2.0F);
                            pathBuilder.verticalLineToRelative(-2.0F);
                            pathBuilder.lineTo(3.0F, 15.0F);
                            pathBuilder.verticalLineToRelative(2.0F);
                            pathBuilder.close();
                            pathBuilder.moveTo(9.0F, 3.0F);
                            pathBuilder.lineTo(7.0F, 3.0F);
                            pathBuilder.verticalLineToRelative(2.0F);
                            pathBuilder.horizontalLineToRelative(2.0F);
                            pathBuilder.lineTo(9.0F, 3.0F);
                            pathBuilder.close();
                            // The twelve 2 by 2 squares run along the four sides of the 3 to 21
                            // frame, three per side, spanning 7 to 9, 11 to 13 and 15 to 17 along
                            // each side.
                            pathBuilder.moveTo(11.0F, 21.0F);
                            pathBuilder.horizontalLineToRelative(2.0F);
                            pathBuilder.verticalLineToRelative(-2.0F);
                            pathBuilder.horizontalLineToRelative(-2.0F);
                            pathBuilder.verticalLineToRelative(2.0F);
                            pathBuilder.close();
                            pathBuilder.moveTo(19.0F, 13.0F);
                            pathBuilder.horizontalLineToRelative(2.0F);
                            pathBuilder.verticalLineToRelative(-2.0F);
                            pathBuilder.horizontalLineToRelative(-2.0F);
                            pathBuilder.verticalLineToRelative(2.0F);
                            pathBuilder.close();
                            pathBuilder.moveTo(19.0F, 21.0F);
                            pathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            pathBuilder.horizontalLineToRelative(-2.0F);
                            pathBuilder.verticalLineToRelative(2.0F);
                            pathBuilder.close();
                            pathBuilder.moveTo(19.0F, 9.0F);
                            pathBuilder.horizontalLineToRelative(2.0F);
                            pathBuilder.lineTo(21.0F, 7.0F);
                            pathBuilder.horizontalLineToRelative(-2.0F);
                            pathBuilder.verticalLineToRelative(2.0F);
                            pathBuilder.close();
                            pathBuilder.moveTo(19.0F, 17.0F);
                            pathBuilder.horizontalLineToRelative(2.0F);
                            pathBuilder.verticalLineToRelative(-2.0F);
                            pathBuilder.horizontalLineToRelative(-2.0F);
                            pathBuilder.verticalLineToRelative(2.0F);
                            pathBuilder.close();
                            pathBuilder.moveTo(15.0F, 21.0F);
                            pathBuilder.horizontalLineToRelative(2.0F);
                            pathBuilder.verticalLineToRelative(-2.0F);
                            pathBuilder.horizontalLineToRelative(-2.0F);
                            pathBuilder.verticalLineToRelative(2.0F);
                            pathBuilder.close();
                            pathBuilder.moveTo(15.0F, 5.0F);
                            pathBuilder.horizontalLineToRelative(2.0F);
                            pathBuilder.lineTo(17.0F, 3.0F);
                            pathBuilder.horizontalLineToRelative(-2.0F);
                            pathBuilder.verticalLineToRelative(2.0F);
                            pathBuilder.close();
                            // This is a 10 by 10 square from (7,7) to (17,17), traced through
                            // (17,17), (17,7) and (7,7); by the shoelace formula its signed area
                            // is -100.
                            pathBuilder.moveTo(7.0F, 17.0F);
                            pathBuilder.horizontalLineToRelative(10.0F);
                            pathBuilder.lineTo(17.0F, 7.0F);
                            pathBuilder.lineTo(7.0F, 7.0F);
                            pathBuilder.verticalLineToRelative(10.0F);
                            pathBuilder.close();
                            // This is a 6 by 6 square from (9,9) to (15,15) inside the larger one,
                            // traced through (15,9), (15,15) and (9,15). Its signed area is +36,
                            // so it runs in the opposite direction to the larger square.
                            pathBuilder.moveTo(9.0F, 9.0F);
                            pathBuilder.horizontalLineToRelative(6.0F);
                            pathBuilder.verticalLineToRelative(6.0F);
                            pathBuilder.lineTo(9.0F, 15.0F);
                            pathBuilder.lineTo(9.0F, 9.0F);
                            pathBuilder.close();
                            // All 18 subpaths are added as a single path with a SolidColor of
                            // PackedColors.Black.
                            IconBuilder.addPath(iconBuilder, pathBuilder.nodes, 0, solidColor);
                            iconImageVector = iconBuilder.build();
                            // Storing the built vector in the static field makes the null check
                            // above fail on later calls, so they skip this building block while
                            // the field stays set.
                            icons.BuiltIcons.selectAll = iconImageVector;
                        }
                        // The description appends the raw count, so count 3 gives "Select all 3".
                        MaterialIcon.icon(iconImageVector, "Select all " + count, null, appColors.iconTint, composer, 0, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
