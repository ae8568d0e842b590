/*
 * Composable content lambdas for the note editor, one per caseId, each taking a Composer and an
 * Integer of changed flags. Every branch first applies Compose's skip test, and otherwise draws
 * one element. That element is the text or checklist icon, the undo or redo icon tinted by a count
 * pair, a message text, or an icon button whose click handler is remembered in the composition.
 * The shared modeState holds a different type in each case, so a caller must pair the caseId with
 * a matching state.
 */
package app.ui.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import common.ToolbarIcons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import graphics.Color;
import geometry.SolidColor;
import lambdas.ComposableLambdas;
import compose.material.MaterialText;
import compose.material.MaterialIcon;
import compose.material.MaterialButtons;
import ui.theme.AppColors;
import icons.BuiltIcons;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import compose.ui.graphics.vector.IconBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.outlined.NotesKt;
import androidx.compose.material.icons.outlined.ChecklistKt;

public final class NoteToolbarContent implements Function2 {
    public final int caseId;
    public final AppColors colors;
    /**
     * Its type depends on caseId: a Boolean for 0, a Pair of numbers for 1 and 2, and a nullable
     * String for 4. For 3 and the default it is the state that StateToggleAction clears to null or
     * sets to TRUE.
     */
    public final MutableState modeState;

    /**
     * Both constructors store the same three fields and differ only in argument order, so either
     * works with any caseId.
     */
    public NoteToolbarContent(AppColors colors, MutableState modeState, int caseId) {
        this.caseId = caseId;
        this.colors = colors;
        this.modeState = modeState;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // fallback stays false, so the conditional in cases 3 onward reduces to the same skip test
        // that cases 0 to 2 use.
        boolean fallback = false;
        int which = this.caseId;
        // The empty marker lets a slot that was never remembered be told apart from any stored
        // value, including null.
        Object composerEmptyMarker = Composer.Companion.getEmpty();
        kotlin.Unit unit = Unit.INSTANCE;
        AppColors colors = this.colors;
        MutableState state = this.modeState;
        switch (which) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // If the low two changed bits equal 2 and the composer is skipping, skipToGroupEnd
                // keeps the earlier output; otherwise the icon is emitted. For example, changed 2
                // while skipping is skipped, and changed 3 draws.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // One Boolean read drives both choices: true gives the notes icon labelled
                    // "Show as text", false the checklist icon labelled "Show as a list".
                    MaterialIcon.icon(((Boolean) state.getValue()).booleanValue() ? NotesKt.getNotes(Icons.AutoMirrored.Outlined.INSTANCE) : ChecklistKt.getChecklist(Icons.Outlined.INSTANCE), ((Boolean) state.getValue()).booleanValue() ? "Show as text" : "Show as a list", null, colors.iconTint, composer, 0, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    // The vector is built on first use and stored in the static BuiltIcons.undo,
                    // so later compositions reuse that one instance.
                    ImageVector undoIcon = BuiltIcons.undo;
                    if (undoIcon == null) {
                        // Build the undo icon once and cache it
                        IconBuilder builder = new IconBuilder("AutoMirrored.Outlined.Undo", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        int fillType = VectorKt.getDefaultFillType();
                        SolidColor fill = new SolidColor(Color.BLACK);
                        PathBuilder path = new PathBuilder().moveTo(12.5F, 8.0F);
                        path.curveToRelative(-2.65F, 0.0F, -5.05F, 0.99F, -6.9F, 2.6F);
                        path.lineTo(2.0F, 7.0F);
                        path.verticalLineToRelative(9.0F);
                        path.horizontalLineToRelative(9.0F);
                        path.lineToRelative(-3.62F, -3.62F);
                        path.curveToRelative(1.39F, -1.16F, 3.16F, -1.88F, 5.12F, -1.88F);
                        path.curveToRelative(3.54F, 0.0F, 6.55F, 2.31F, 7.6F, 5.5F);
                        path.lineToRelative(2.37F, -0.78F);
                        path.curveTo(21.08F, 11.03F, 17.15F, 8.0F, 12.5F, 8.0F);
                        path.close();
                        IconBuilder.addPath(builder, path.getNodes(), 0, fill);
                        undoIcon = builder.build();
                        BuiltIcons.undo = undoIcon;
                    }
                    // Undo is tinted iconTint when the Pair's first number is above zero, and
                    // disabledTint otherwise. For example, (2, 0) gives undo iconTint and redo
                    // disabledTint.
                    MaterialIcon.icon(undoIcon, "Undo", null, ((Number) ((kotlin.Pair) state.getValue()).getFirst()).intValue() > 0 ? colors.iconTint : colors.disabledTint, composer2, 48, 4);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if ((changed3 & 3) != 2 || !composer3.getSkipping()) {
                    // The redo vector is cached in ToolbarIcons.redoIcon, a different holder from
                    // the undo icon.
                    ImageVector redoIcon = ToolbarIcons.redoIcon;
                    if (redoIcon == null) {
                        // Build the redo icon once and cache it
                        IconBuilder builder = new IconBuilder("AutoMirrored.Outlined.Redo", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        int fillType = VectorKt.getDefaultFillType();
                        SolidColor fill = new SolidColor(Color.BLACK);
                        PathBuilder path = new PathBuilder().moveTo(18.4F, 10.6F);
                        path.curveTo(16.55F, 8.99F, 14.15F, 8.0F, 11.5F, 8.0F);
                        path.curveToRelative(-4.65F, 0.0F, -8.58F, 3.03F, -9.96F, 7.22F);
                        path.lineTo(3.9F, 16.0F);
                        path.curveToRelative(1.05F, -3.19F, 4.05F, -5.5F, 7.6F, -5.5F);
                        path.curveToRelative(1.95F, 0.0F, 3.73F, 0.72F, 5.12F, 1.88F);
                        path.lineTo(13.0F, 16.0F);
                        path.horizontalLineToRelative(9.0F);
                        path.verticalLineTo(7.0F);
                        path.lineToRelative(-3.6F, 3.6F);
                        path.close();
                        IconBuilder.addPath(builder, path.getNodes(), 0, fill);
                        redoIcon = builder.build();
                        ToolbarIcons.redoIcon = redoIcon;
                    }
                    // Redo reads the Pair's second number, so (0, 1) gives iconTint to redo only.
                    MaterialIcon.icon(redoIcon, "Redo", null, ((Number) ((kotlin.Pair) state.getValue()).getSecond()).intValue() > 0 ? colors.iconTint : colors.disabledTint, composer3, 48, 4);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = ((Integer) obj2).intValue();
                if (((changed4 & 3) != 2 ? true : fallback) || !composer4.getSkipping()) {
                    // The StateToggleAction is remembered, so recompositions reuse one click
                    // handler; its case 19 sets the state to null when the button is clicked.
                    Object remembered = composer4.rememberedValue();
                    if (remembered == composerEmptyMarker) {
                        remembered = new StateToggleAction(state, 19);
                        composer4.updateRememberedValue(remembered);
                    }
                    // The button content is a remembered lambda with its own fixed key that draws
                    // ButtonLambda case 4 in the same colors.
                    MaterialButtons.iconButton((Function0) remembered, null, false, null, null, null, ComposableLambdas.rememberLambda(1290611003, new ButtonLambda(colors, 4), composer4), composer4, 805306374, 510);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                Composer composer5 = (Composer) obj;
                int changed5 = ((Integer) obj2).intValue();
                if (((changed5 & 3) != 2 ? true : fallback) || !composer5.getSkipping()) {
                    String message = (String) state.getValue();
                    // A null state shows the fixed explanation in mutedText, and any non-null
                    // string is shown in errorText instead.
                    if (message == null) {
                        message = "They can see and edit them with you. Someone new to Pinly gets one email invitation for all of them.";
                    }
                    MaterialText.text(message, null, (String) state.getValue() != null ? colors.errorText : colors.mutedText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131066);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer6 = (Composer) obj;
                int changed6 = ((Integer) obj2).intValue();
                if (((changed6 & 3) != 2 ? true : fallback) || !composer6.getSkipping()) {
                    Object remembered2 = composer6.rememberedValue();
                    if (remembered2 == composerEmptyMarker) {
                        // Same pattern as case 3, except the click handler is StateToggleAction
                        // case 16, which sets the state to TRUE, and the content is ButtonLambda
                        // case 24.
                        remembered2 = new StateToggleAction(state, 16);
                        composer6.updateRememberedValue(remembered2);
                    }
                    MaterialButtons.iconButton((Function0) remembered2, null, false, null, null, null, ComposableLambdas.rememberLambda(309365563, new ButtonLambda(colors, 24), composer6), composer6, 805306374, 510);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }

    /**
     * Same result as the other constructor, with the state passed first.
     */
    public NoteToolbarContent(MutableState modeState, AppColors colors, int caseId) {
        this.caseId = caseId;
        this.modeState = modeState;
        this.colors = colors;
    }
}
