/*
 * Lets Compose redraw one text field with exactly the arguments of the call that created this
 * object.
 */
package app.ui.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls renderTextField again with the captured arguments. Only the
 * first invoke argument is used, and it must be a Composer.
 */
public final class ComposeBlockWithFlagsAction implements Function2 {

    public final String text;

    public final String label;

    public final compose.text.TextStyleHolder style;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final boolean singleLine;

    public final int maxLines;

    public final Function1 onValueChange;

    /**
     * changed is OR-ed with 1 on every call before updateChangedFlags, so a stored 6 is passed on
     * as 7, while the field itself keeps 6.
     */
    public final int changed;

    /**
     * defaults goes to renderTextField as it stands, without passing through updateChangedFlags.
     */
    public final int defaults;

    public ComposeBlockWithFlagsAction(String text, String label, compose.text.TextStyleHolder style, androidx.compose.ui.Modifier modifier, boolean enabled, boolean singleLine, int maxLines, Function1 onValueChange, int changed, int defaults) {
        this.text = text;
        this.label = label;
        this.style = style;
        this.modifier = modifier;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String text = this.text;
        String label = this.label;
        androidx.compose.ui.Modifier modifier = this.modifier;
        Function1 onValueChange = this.onValueChange;
        // Each invoke redraws with the values captured at construction, so text and onValueChange
        // are those of the call that built the lambda, not any later value.
        NoteEditorKt.renderTextField(text, label, this.style, modifier, this.enabled, this.singleLine, this.maxLines, onValueChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
