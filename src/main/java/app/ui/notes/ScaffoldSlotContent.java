/*
 * Composable slot content that draws an icon button: a click runs the captured content function,
 * and the button's inner content is a remembered ButtonLambda in the captured colors. All four
 * branches share the same skip test and button call and differ only in the group key and the
 * ButtonLambda case. Those cases are 3, 15 and 17 for caseIds 0, 1 and 2, and 20 for any other
 * caseId.
 */
package app.ui.notes;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableFunction;
import lambdas.ComposableLambdas;
import compose.material.MaterialButtons;
import ui.theme.AppColors;

public final class ScaffoldSlotContent implements Function2 {
    public final int caseId;
    public final Function0 content;
    public final AppColors colors;


    public ScaffoldSlotContent(Function0 content, AppColors colors, int caseId) {
        this.caseId = caseId;
        this.content = content;
        this.colors = colors;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the switch, so every case needs a Composer and an Integer.
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        switch (this.caseId) {
            case 0:
                // If the low two changed bits equal 2 and the composer is skipping, the earlier
                // output is reused. For example, changed 2 while skipping reaches skipToGroupEnd,
                // and changed 0 draws.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Each branch uses its own fixed integer key, so each button content has a
                    // separate remembered lambda.
                    ComposableFunction slot = ComposableLambdas.rememberLambda(641297898, new ButtonLambda(colors, 3), composer);
                    MaterialButtons.iconButton(this.content, null, false, null, null, null, slot, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    ComposableFunction slot = ComposableLambdas.rememberLambda(-739585336, new ButtonLambda(colors, 15), composer);
                    MaterialButtons.iconButton(this.content, null, false, null, null, null, slot, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    ComposableFunction slot = ComposableLambdas.rememberLambda(-1133599816, new ButtonLambda(colors, 17), composer);
                    MaterialButtons.iconButton(this.content, null, false, null, null, null, slot, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    ComposableFunction slot = ComposableLambdas.rememberLambda(-1355085215, new ButtonLambda(colors, 20), composer);
                    MaterialButtons.iconButton(this.content, null, false, null, null, null, slot, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }


}
