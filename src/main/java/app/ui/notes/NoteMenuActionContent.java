/*
 * Composable icon content for a note's menu actions, built as a two-argument lambda that Compose
 * calls with a Composer and a changed-flags int. The kind chosen at construction picks the icon: 0
 * draws the pin toggle, 1 the archive toggle, and any other value the reminder icon. Each icon
 * takes its text and tint from the captured note and colors. Each branch either emits one
 * MaterialIcon or skips the group when Compose reports nothing changed.
 */
package app.ui.notes;

import androidx.compose.runtime.Composer;
import compose.material.MaterialIcon;

import com.velvedor.app.data.remote.Note;

public final class NoteMenuActionContent implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the icon branch in invoke; kinds 0 and 1 are specific, and every other value falls
     * through to the reminder icon.
     */
    public final int kind;
    public final Note note;
    public final ui.theme.AppColors colors;

    public NoteMenuActionContent(Note note, ui.theme.AppColors colors, int kind) {
        this.kind = kind;
        this.note = note;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ui.theme.AppColors appColors = this.colors;
        Note note = this.note;
        switch (kind) {
            case 0: {
                boolean isPinned = note.isPinned;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Draws unless the low two bits of changed equal 2 and the composer is skipping;
                // in that one case skipToGroupEnd keeps the previous output instead of emitting
                // the icon again.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // A pinned note shows the filled pin with "Unpin" and pinnedTint; an unpinned
                    // one shows the outlined pin with "Pin" and the regular iconTint.
                    MaterialIcon.icon(isPinned ? androidx.compose.material.icons.filled.PushPinKt.getPushPin(androidx.compose.material.icons.Icons.Filled.INSTANCE) : androidx.compose.material.icons.outlined.PushPinKt.getPushPin(androidx.compose.material.icons.Icons.Outlined.INSTANCE), isPinned ? "Unpin" : "Pin", null, isPinned ? appColors.pinnedTint : appColors.iconTint, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                boolean archived = note.isArchived;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Unlike the pin icon, the tint stays iconTint in both states; only the glyph
                    // and its description follow isArchived.
                    MaterialIcon.icon(archived ? androidx.compose.material.icons.outlined.UnarchiveKt.getUnarchive(androidx.compose.material.icons.Icons.Outlined.INSTANCE) : androidx.compose.material.icons.outlined.ArchiveKt.getArchive(androidx.compose.material.icons.Icons.Outlined.INSTANCE), archived ? "Unarchive" : "Archive", null, appColors.iconTint, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The vector lives in a static field, so after the first build every later
                    // call, from any instance, reuses the same ImageVector.
                    androidx.compose.ui.graphics.vector.ImageVector addAlert = icons.BuiltIcons.addAlert;
                    if (addAlert == null) {
                        // Builds the outlined "add alert" icon once and caches it
                        compose.ui.graphics.vector.IconBuilder builder = new compose.ui.graphics.vector.IconBuilder("Outlined.AddAlert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        geometry.SolidColor fill = new geometry.SolidColor(graphics.Palette.black);
                        // The outline is four closed subpaths, each starting at its own moveTo and
                        // ending with close; all of them are added as one path with a single solid
                        // fill.
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder().moveTo(10.01F, 21.01F);
                        path.curveToRelative(0.0F, 1.1F, 0.89F, 1.99F, 1.99F, 1.99F);
                        path.reflectiveCurveToRelative(1.99F, -0.89F, 1.99F, -1.99F);
                        path.horizontalLineToRelative(-3.98F);
                        path.close();
                        path.moveTo(12.0F, 6.0F);
                        path.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                        path.verticalLineToRelative(7.0F);
                        path.lineTo(7.0F, 18.0F);
                        path.verticalLineToRelative(-7.0F);
                        path.curveToRelative(0.0F, -2.76F, 2.24F, -5.0F, 5.0F, -5.0F);
                        path.close();
                        path.moveTo(12.0F, 1.5F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, 0.67F, -1.5F, 1.5F);
                        path.verticalLineToRelative(1.17F);
                        path.curveTo(7.36F, 4.85F, 5.0F, 7.65F, 5.0F, 11.0F);
                        path.verticalLineToRelative(6.0F);
                        path.lineToRelative(-2.0F, 2.0F);
                        path.verticalLineToRelative(1.0F);
                        path.horizontalLineToRelative(18.0F);
                        path.verticalLineToRelative(-1.0F);
                        path.lineToRelative(-2.0F, -2.0F);
                        path.verticalLineToRelative(-6.0F);
                        path.curveToRelative(0.0F, -3.35F, -2.36F, -6.15F, -5.5F, -6.83F);
                        path.lineTo(13.5F, 3.0F);
                        path.curveToRelative(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                        path.close();
                        path.moveTo(13.0F, 8.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(3.0F);
                        path.lineTo(8.0F, 11.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(3.0F);
                        path.verticalLineToRelative(3.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(-3.0F);
                        path.horizontalLineToRelative(3.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(-3.0F);
                        path.close();
                        // The path nodes are handed over only after the last close, so the cached
                        // vector holds all four subpaths.
                        compose.ui.graphics.vector.IconBuilder.addPath(builder, path.getNodes(), 0, fill);
                        addAlert = builder.build();
                        // Stored before use, so the null check above skips the build on later
                        // calls.
                        icons.BuiltIcons.addAlert = addAlert;
                    }
                    // A null note is treated like a note without a reminder: both give "Remind
                    // me", while a set reminder gives "Change reminder".
                    MaterialIcon.icon(addAlert, (note != null ? note.getReminder() : null) != null ? "Change reminder" : "Remind me", null, appColors.iconTint, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
