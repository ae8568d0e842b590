/*
 * Supplies small pieces of UI content. Depending on index, one call draws either a single icon
 * through MaterialIcon.icon or one line of text through MaterialText.text, coloured from the
 * AppColors the instance holds. Five bodies draw icons assembled from path commands and cache them
 * in static fields of BuiltIcons, so each path is built once and then shared. Every body first
 * checks the changed mask and the composer's skipping state, and calls skipToGroupEnd instead of
 * drawing when both say so. Instances are immutable, and all variation comes from the two
 * constructor arguments.
 */
package app.ui.notes;

import compose.material.MaterialText;
import compose.material.TypographyStyles;
import compose.material.MaterialLocals;
import compose.material.MaterialIcon;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.outlined.ContentCopyKt;
import androidx.compose.material.icons.outlined.PaletteKt;
import androidx.compose.material.icons.outlined.RestoreFromTrashKt;
import androidx.compose.material.icons.outlined.ShareKt;
import compose.ui.graphics.vector.IconBuilder;
import compose.ui.graphics.vector.IconPathBuilder;
import ui.theme.AppColors;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material.icons.automirrored.outlined.LabelKt;
import icons.BuiltIcons;

/**
 * Picks one of 29 fixed bodies by index: cases 0 to 28, plus default. Every body reads the
 * composer from obj and an Integer mask from obj2, then returns Unit.INSTANCE. Two instances with the
 * same index produce the same content and differ only in the AppColors they read.
 */
public final class MenuItemLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Chooses the body in invoke. Values 0 to 28 pick the matching case, and every other value,
     * negative ones included, falls to the default body.
     */
    public final int index;
    /**
     * Used only for colours and never for icon shapes, so the icons cached in BuiltIcons do not
     * depend on which instance built them.
     */
    public final AppColors colors;

    /**
     * The parameters come colors first and then index, while the fields are declared index first,
     * so callers must follow the parameter order. Neither value is checked here: a null colors
     * fails only once a body reads a colour from it.
     */
    public MenuItemLambda(AppColors colors, int index) {
        this.index = index;
        this.colors = colors;
    }

    /**
     * obj must be a Composer and obj2 an Integer, or the casts in every branch throw
     * ClassCastException. The result is always Unit.INSTANCE, whichever branch runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // One reference serves every return in the switch. Each body ends with a return on both of
        // its branches, so no case falls through into the next one.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.index;
        // Both fields are copied to locals once, and the bodies read only these locals from here
        // on.
        AppColors appColors = this.colors;
        // Bodies are ordered by index, not by kind. Icons and text labels are interleaved, and
        // several indices repeat an icon with a different description or colour, so check the
        // exact body before reusing an index.
        switch (i) {
            case 0: {
                // obj2 is cast to Integer and then unboxed, so a null obj2 throws
                // NullPointerException rather than ClassCastException. Every body repeats these
                // two reads.
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The first test is false only when the low two bits of changed equal 2. For
                // example, changed 2 or 6 gives (changed & 3) == 2, so it is false. Changed 0, 1
                // or 3 gives true. When the skip check returns false, nothing is drawn and
                // composer.skipToGroupEnd() runs instead.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Cases 0, 7 and 14 draw this same filled Close icon in accent, the only three
                    // that read accent. Cases 0 and 7 differ only in their description, while 14
                    // uses the usual size arguments.
                    var close = CloseKt.getClose(Icons.Filled.INSTANCE);
                    long color = appColors.accent;
                    // Cases 0 and 7 are the only ones that pass a modifier, built from androidx.compose.ui.Modifier.Companion
                    // and 18. They pair it with 432 and 0, where the other icon cases pass null
                    // with 48 and 4. Keep each modifier and its pair of constants together when
                    // editing either side.
                    MaterialIcon.icon(close, "Remove item", compose.foundation.layout.SizeModifiers.size(androidx.compose.ui.Modifier.Companion, (float) 18), color, composer, 432, 0);
                    return unit;
                }
                // Every case calls composer.skipToGroupEnd() on this branch and returns unit on both branches.
                // Keep the two branches symmetric when adding a case.
                composer.skipToGroupEnd();
                return unit;
            }
            // Cases 1 and 9 are identical, each drawing the auto-mirrored ArrowBack in tint
            // labelled Back. Editing one leaves the other unchanged, and case 12 shows the same
            // icon under another label.
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    var back = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
                    long color = appColors.tint;
                    // Most icon bodies use this exact call shape: null modifier, then 48 and 4.
                    // The pair stays 48 and 4 even when the description is null, as in cases 19,
                    // 21, 23, 24 and 27.
                    MaterialIcon.icon(back, "Back", null, color, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Cases 2 and 27 draw the same outlined Delete icon in tint. Case 2 labels it
                    // Move to trash and case 27 passes no description, while case 26 draws the
                    // words Move to trash as text.
                    var trash = androidx.compose.material.icons.outlined.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
                    long color = appColors.tint;
                    MaterialIcon.icon(trash, "Move to trash", null, color, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Cases 3 and 28 draw RestoreFromTrash under the same Restore label and differ
                    // only in colour: tint here and secondary in 28.
                    var restore = RestoreFromTrashKt.getRestoreFromTrash(Icons.Outlined.INSTANCE);
                    long color = appColors.tint;
                    MaterialIcon.icon(restore, "Restore", null, color, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The icon is built only on first use, while the static field is null, and
                    // then stored in BuiltIcons.addBox. Later calls, from here or from any other code
                    // reading that field, reuse the stored object.
                    var addBox = BuiltIcons.addBox;
                    if (addBox == null) {
                        // Every coordinate in this path lies between 3 and 21, inside the 24 by 24
                        // sizes passed here.
                        IconBuilder iconBuilder = new IconBuilder("Outlined.AddBox", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = compose.ui.graphics.PathFillTypes.NonZero;
                        // The fill is fixed black and stored inside the cached icon. Each call
                        // passes its AppColors colour to MaterialIcon.icon separately, so the
                        // cached object holds no instance's colour and can be shared by instances
                        // with different AppColors.
                        geometry.SolidColor solidColor = new geometry.SolidColor(compose.ui.graphics.PackedColors.Black);
                        IconPathBuilder pathBuilder = new IconPathBuilder(0);
                        // Relative calls move from the current point. From (19,3), lineTo(5,3) and
                        // a curve ending 2 left and 2 down reach (3,5), and
                        // verticalLineToRelative(14) then reaches (3,19).
                        pathBuilder.moveTo(19.0f, 3.0f);
                        pathBuilder.lineTo(5.0f, 3.0f);
                        pathBuilder.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.verticalLineToRelative(14.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.lineTo(21.0f, 5.0f);
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.close();
                        // The second subpath traces the square from (5,5) to (19,19), 2 inside the
                        // outer outline on every side, since that outline spans 3 to 21.
                        pathBuilder.moveTo(19.0f, 19.0f);
                        pathBuilder.lineTo(5.0f, 19.0f);
                        pathBuilder.lineTo(5.0f, 5.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.verticalLineToRelative(14.0f);
                        pathBuilder.close();
                        // The third subpath is a plus centred on (12,12). Its arms are 2 wide,
                        // from 11 to 13, and reach from 7 to 17 on both axes; for example, (11,17)
                        // plus 2 across and 4 back gives (13,13).
                        pathBuilder.moveTo(11.0f, 17.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(-4.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.lineTo(13.0f, 7.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.lineTo(7.0f, 11.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.close();
                        IconBuilder.addPath(iconBuilder, pathBuilder.nodes, 0, solidColor);
                        addBox = iconBuilder.build();
                        // The field is written only after build returns, so if building throws,
                        // the field stays null and the next call starts the build again.
                        BuiltIcons.addBox = addBox;
                    }
                    // This reads tint straight from appColors instead of through a local, but the
                    // value is the same one the neighbouring bodies use.
                    MaterialIcon.icon(addBox, "Add", null, appColors.tint, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Cases 5 and 16 draw Palette labelled Colour, in tint here and in secondary
                    // in 16.
                    var palette = PaletteKt.getPalette(Icons.Outlined.INSTANCE);
                    long color = appColors.tint;
                    MaterialIcon.icon(palette, "Colour", null, color, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Cases 6 and 25 draw MoreVert labelled More, in tint here and in secondary in
                    // 25.
                    var moreVert = MoreVertKt.getMoreVert(Icons.Filled.INSTANCE);
                    long color = appColors.tint;
                    MaterialIcon.icon(moreVert, "More", null, color, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Matches case 0 except for the description, sharing its 18 size modifier, its
                    // accent colour and its 432 and 0 pair. 432 is 48 plus 384, so it keeps both
                    // bits of the usual 48 and adds bits 7 and 8, while the last argument drops
                    // from 4 to 0.
                    var close = CloseKt.getClose(Icons.Filled.INSTANCE);
                    long color = appColors.accent;
                    MaterialIcon.icon(close, "Not a reminder", compose.foundation.layout.SizeModifiers.size(androidx.compose.ui.Modifier.Companion, (float) 18), color, composer, 432, 0);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The text bodies, cases 8, 11, 18, 20, 22 and 26, all pass tint followed
                    // later by 6 and 0. Only case 11 supplies a style, and it is also the only one
                    // with a different last mask.
                    MaterialText.text("Time", null, appColors.tint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Duplicate of case 1, so a change made to either body does not reach the
                    // other.
                    var back = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
                    long color = appColors.tint;
                    MaterialIcon.icon(back, "Back", null, color, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    var close = CloseKt.getClose(Icons.Filled.INSTANCE);
                    // This is the only colour not taken straight from AppColors: it is derived
                    // from secondary through compose.ui.graphics.PackedColors.copy with 0.7f.
                    long copy = compose.ui.graphics.PackedColors.copy(0.7f, appColors.secondary);
                    // Uses the usual 48 and 4 pair with no modifier, unlike the 18-sized Close
                    // icon in cases 0 and 7.
                    MaterialIcon.icon(close, "Not now", null, copy, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The style is looked up through the composer on every call, not cached. The
                    // value must be a TypographyStyles, or the cast throws.
                    compose.text.TextStyleHolder textStyle = ((TypographyStyles) composer.consume(MaterialLocals.typography)).titleLarge;
                    // 65530 is 131066 minus 65536, so this mask clears bit 16 exactly where
                    // textStyle is passed in place of null. Change the style argument and this
                    // mask together.
                    MaterialText.text("We found your account", null, appColors.tint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 65530);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 12: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Same icon and colour as cases 1 and 9; only the description differs.
                    var back = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
                    long color = appColors.tint;
                    MaterialIcon.icon(back, "Stop searching", null, color, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 13: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Same build-once pattern as case 4, with the icon stored in BuiltIcons.menu.
                    var menu = BuiltIcons.menu;
                    if (menu == null) {
                        // Coordinates run from 3 to 21 on both axes, inside the 24 by 24 sizes
                        // given here.
                        IconBuilder iconBuilder = new IconBuilder("Outlined.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = compose.ui.graphics.PathFillTypes.NonZero;
                        geometry.SolidColor solidColor = new geometry.SolidColor(compose.ui.graphics.PackedColors.Black);
                        IconPathBuilder pathBuilder = new IconPathBuilder(0);
                        // Each subpath is an 18 by 2 bar from x 3 to 21. Starting at (3,18), 18
                        // across and 2 back along y gives y 16 to 18, and the next two subpaths
                        // give y 11 to 13 and y 6 to 8.
                        pathBuilder.moveTo(3.0f, 18.0f);
                        pathBuilder.horizontalLineToRelative(18.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.lineTo(3.0f, 16.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(3.0f, 13.0f);
                        pathBuilder.horizontalLineToRelative(18.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.lineTo(3.0f, 11.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        // This bar is traced down first and then across, and returns to (3,6)
                        // through two absolute lineTo calls rather than relative ones.
                        pathBuilder.moveTo(3.0f, 6.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(18.0f);
                        pathBuilder.lineTo(21.0f, 6.0f);
                        pathBuilder.lineTo(3.0f, 6.0f);
                        pathBuilder.close();
                        IconBuilder.addPath(iconBuilder, pathBuilder.nodes, 0, solidColor);
                        menu = iconBuilder.build();
                        // Same store-after-build rule as case 4: a throw before this line leaves
                        // BuiltIcons.menu null, so the build is retried on the next call.
                        BuiltIcons.menu = menu;
                    }
                    MaterialIcon.icon(menu, "Menu", null, appColors.tint, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 14: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    var close = CloseKt.getClose(Icons.Filled.INSTANCE);
                    // Clear search draws Close at the usual size in accent, and case 15 draws the
                    // same icon in secondary as Clear selection.
                    long accent = appColors.accent;
                    MaterialIcon.icon(close, "Clear search", null, accent, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 15: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    var close = CloseKt.getClose(Icons.Filled.INSTANCE);
                    long secondary = appColors.secondary;
                    MaterialIcon.icon(close, "Clear selection", null, secondary, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 16: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    var palette = PaletteKt.getPalette(Icons.Outlined.INSTANCE);
                    // Cases 15, 16, 17, 25 and 28 read secondary directly, the default body also
                    // draws in secondary, and case 10 derives its colour from it.
                    long secondary = appColors.secondary;
                    MaterialIcon.icon(palette, "Colour", null, secondary, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 17: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The only body that uses the auto-mirrored outlined Label icon.
                    var labels = LabelKt.getLabel(Icons.AutoMirrored.Outlined.INSTANCE);
                    long secondary = appColors.secondary;
                    MaterialIcon.icon(labels, "Labels", null, secondary, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 18: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    MaterialText.text("Remind me", null, appColors.tint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 19: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    var image = ContentCopyKt.getContentCopy(Icons.Outlined.INSTANCE);
                    long color = appColors.tint;
                    // One of five bodies, with 21, 23, 24 and 27, that pass null as the content
                    // description.
                    MaterialIcon.icon(image, null, null, color, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 20: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The word Share drawn as text. Case 21 draws the Share icon with no
                    // description, and the two indices are independent.
                    MaterialText.text("Share", null, appColors.tint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 21: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    var share = ShareKt.getShare(Icons.Outlined.INSTANCE);
                    long color = appColors.tint;
                    MaterialIcon.icon(share, null, null, color, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 22: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Case 23 draws the CallMerge icon with no description, right after this text.
                    MaterialText.text("Combine into one note", null, appColors.tint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 23: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Same build-once pattern as case 4, with the icon stored in icons.BuiltIcons.callMerge.
                    var callMerge = icons.BuiltIcons.callMerge;
                    if (callMerge == null) {
                        IconBuilder iconBuilder = new IconBuilder("Outlined.CallMerge", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = compose.ui.graphics.PathFillTypes.NonZero;
                        geometry.SolidColor solidColor = new geometry.SolidColor(compose.ui.graphics.PackedColors.Black);
                        IconPathBuilder pathBuilder = new IconPathBuilder(0);
                        // The first subpath is a closed four-sided shape through (17,20.41),
                        // (18.41,19), (15,15.59) and (13.59,17).
                        pathBuilder.moveTo(17.0f, 20.41f);
                        pathBuilder.lineTo(18.41f, 19.0f);
                        pathBuilder.lineTo(15.0f, 15.59f);
                        pathBuilder.lineTo(13.59f, 17.0f);
                        pathBuilder.lineTo(17.0f, 20.41f);
                        pathBuilder.close();
                        // Absolute and relative calls are mixed here: from (7.5,8),
                        // horizontalLineTo(11) reaches (11,8) and verticalLineToRelative(5.59)
                        // then reaches (11,13.59). Keep each call's absolute or relative form when
                        // editing coordinates.
                        pathBuilder.moveTo(7.5f, 8.0f);
                        pathBuilder.horizontalLineTo(11.0f);
                        pathBuilder.verticalLineToRelative(5.59f);
                        pathBuilder.lineTo(5.59f, 19.0f);
                        pathBuilder.lineTo(7.0f, 20.41f);
                        pathBuilder.lineToRelative(6.0f, -6.0f);
                        pathBuilder.verticalLineTo(8.0f);
                        pathBuilder.horizontalLineToRelative(3.5f);
                        // The outline rises to its top point at (12,3.5) and returns to (7.5,8),
                        // so the top edge runs from x 7.5 to 16.5 at y 8.
                        pathBuilder.lineTo(12.0f, 3.5f);
                        pathBuilder.lineTo(7.5f, 8.0f);
                        pathBuilder.close();
                        IconBuilder.addPath(iconBuilder, pathBuilder.nodes, 0, solidColor);
                        callMerge = iconBuilder.build();
                        // Same store-after-build rule: a throw during the build above leaves this
                        // field null.
                        icons.BuiltIcons.callMerge = callMerge;
                    }
                    MaterialIcon.icon(callMerge, null, null, appColors.tint, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 24: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Same build-once pattern as case 4, with the icon stored in icons.BuiltIcons.notificationAdd.
                    var notificationAdd = icons.BuiltIcons.notificationAdd;
                    if (notificationAdd == null) {
                        IconBuilder iconBuilder = new IconBuilder("Outlined.NotificationAdd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = compose.ui.graphics.PathFillTypes.NonZero;
                        geometry.SolidColor solidColor = new geometry.SolidColor(compose.ui.graphics.PackedColors.Black);
                        IconPathBuilder pathBuilder = new IconPathBuilder(0);
                        // From (16,14), verticalLineToRelative(3) gives (16,17),
                        // horizontalLineTo(8) gives (8,17) and verticalLineToRelative(-7) gives
                        // (8,10).
                        pathBuilder.moveTo(16.0f, 14.0f);
                        pathBuilder.verticalLineToRelative(3.0f);
                        pathBuilder.horizontalLineTo(8.0f);
                        pathBuilder.verticalLineToRelative(-7.0f);
                        pathBuilder.curveToRelative(0.0f, -2.21f, 1.79f, -4.0f, 4.0f, -4.0f);
                        pathBuilder.curveToRelative(0.85f, 0.0f, 1.64f, 0.26f, 2.28f, 0.72f);
                        pathBuilder.lineToRelative(1.43f, -1.43f);
                        pathBuilder.curveToRelative(-0.64f, -0.51f, -1.39f, -0.88f, -2.21f, -1.09f);
                        pathBuilder.verticalLineTo(3.5f);
                        pathBuilder.curveTo(13.5f, 2.67f, 12.83f, 2.0f, 12.0f, 2.0f);
                        // reflectiveCurveToRelative mirrors the last control point of the curveTo
                        // just before it, so inserting any command between the two changes this
                        // curve.
                        pathBuilder.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f);
                        pathBuilder.verticalLineToRelative(0.7f);
                        pathBuilder.curveTo(7.91f, 4.86f, 6.0f, 7.21f, 6.0f, 10.0f);
                        pathBuilder.verticalLineToRelative(7.0f);
                        pathBuilder.horizontalLineTo(4.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(16.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineToRelative(-3.0f);
                        pathBuilder.horizontalLineTo(16.0f);
                        pathBuilder.close();
                        // The second subpath is a small closed piece from (10,20) to (14,20) that
                        // reaches (12,22).
                        pathBuilder.moveTo(12.0f, 22.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.curveTo(10.0f, 21.1f, 10.9f, 22.0f, 12.0f, 22.0f);
                        pathBuilder.close();
                        // The third subpath is a plus centred on (20,9), spanning x 16 to 24 and y
                        // 5 to 13 with arms 2 wide. It is the only path in this switch that
                        // reaches 24.
                        pathBuilder.moveTo(24.0f, 8.0f);
                        pathBuilder.horizontalLineToRelative(-3.0f);
                        pathBuilder.verticalLineTo(5.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineToRelative(3.0f);
                        pathBuilder.horizontalLineToRelative(-3.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        pathBuilder.verticalLineToRelative(3.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(-3.0f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        pathBuilder.verticalLineTo(8.0f);
                        pathBuilder.close();
                        IconBuilder.addPath(iconBuilder, pathBuilder.nodes, 0, solidColor);
                        notificationAdd = iconBuilder.build();
                        // Same store-after-build rule: a throw during the build above leaves this
                        // field null, so the next call rebuilds.
                        icons.BuiltIcons.notificationAdd = notificationAdd;
                    }
                    MaterialIcon.icon(notificationAdd, null, null, appColors.tint, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 25: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    var moreVert = MoreVertKt.getMoreVert(Icons.Filled.INSTANCE);
                    long secondary = appColors.secondary;
                    MaterialIcon.icon(moreVert, "More", null, secondary, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 26: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    MaterialText.text("Move to trash", null, appColors.tint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 27: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    var trash = androidx.compose.material.icons.outlined.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
                    long color = appColors.tint;
                    MaterialIcon.icon(trash, null, null, color, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 28: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    var restore = RestoreFromTrashKt.getRestoreFromTrash(Icons.Outlined.INSTANCE);
                    long secondary = appColors.secondary;
                    MaterialIcon.icon(restore, "Restore", null, secondary, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Reached by every index outside 0 to 28, such as 29 or -1, so an index outside that
            // range draws Delete forever instead of failing. A new index needs its own case above
            // this label.
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Same build-once pattern, with the icon stored in icons.BuiltIcons.deleteForever. This is the only
                    // lazily built icon drawn in secondary.
                    var deleteForever = icons.BuiltIcons.deleteForever;
                    if (deleteForever == null) {
                        IconBuilder iconBuilder = new IconBuilder("Outlined.DeleteForever", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = compose.ui.graphics.PathFillTypes.NonZero;
                        geometry.SolidColor solidColor = new geometry.SolidColor(compose.ui.graphics.PackedColors.Black);
                        IconPathBuilder pathBuilder = new IconPathBuilder(0);
                        // The first subpath is an X centred on (12,14). Its inner corners at
                        // (12,12.59), (10.59,14), (12,15.41) and (13.41,14) each lie 1.41 from
                        // that centre.
                        pathBuilder.moveTo(14.12f, 10.47f);
                        pathBuilder.lineTo(12.0f, 12.59f);
                        pathBuilder.lineToRelative(-2.13f, -2.12f);
                        pathBuilder.lineToRelative(-1.41f, 1.41f);
                        pathBuilder.lineTo(10.59f, 14.0f);
                        pathBuilder.lineToRelative(-2.12f, 2.12f);
                        pathBuilder.lineToRelative(1.41f, 1.41f);
                        pathBuilder.lineTo(12.0f, 15.41f);
                        pathBuilder.lineToRelative(2.12f, 2.12f);
                        pathBuilder.lineToRelative(1.41f, -1.41f);
                        pathBuilder.lineTo(13.41f, 14.0f);
                        pathBuilder.lineToRelative(2.12f, -2.12f);
                        pathBuilder.close();
                        // The second subpath is a bar from x 5 to 19 at y 4 to 6. Its middle from
                        // 9.5 to 14.5 rises to y 3, stepping 1 diagonally on each side.
                        pathBuilder.moveTo(15.5f, 4.0f);
                        pathBuilder.lineToRelative(-1.0f, -1.0f);
                        pathBuilder.horizontalLineToRelative(-5.0f);
                        pathBuilder.lineToRelative(-1.0f, 1.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.verticalLineTo(4.0f);
                        pathBuilder.close();
                        // The third subpath traces the outline from x 6 to 18 and y 7 to 21. The
                        // fourth traces the rectangle from x 8 to 16 and y 9 to 19 inside it, 2 in
                        // from every side.
                        pathBuilder.moveTo(6.0f, 19.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(8.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.verticalLineTo(7.0f);
                        pathBuilder.horizontalLineTo(6.0f);
                        pathBuilder.verticalLineToRelative(12.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(8.0f, 9.0f);
                        pathBuilder.horizontalLineToRelative(8.0f);
                        pathBuilder.verticalLineToRelative(10.0f);
                        pathBuilder.horizontalLineTo(8.0f);
                        pathBuilder.verticalLineTo(9.0f);
                        pathBuilder.close();
                        IconBuilder.addPath(iconBuilder, pathBuilder.nodes, 0, solidColor);
                        deleteForever = iconBuilder.build();
                        // Same store-after-build rule: if building throws,
                        // BuiltIcons.deleteForever stays null and the next call builds again.
                        icons.BuiltIcons.deleteForever = deleteForever;
                    }
                    MaterialIcon.icon(deleteForever, "Delete forever", null, appColors.secondary, composer, 48, 4);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
    }
}
