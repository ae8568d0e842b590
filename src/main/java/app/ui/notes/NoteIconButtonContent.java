/*
 * Two-argument composable body that draws one reminder option. It forwards the captured icon,
 * title, subtitle, enabled flag and click handler to ReminderOptionOnComposer, together with the
 * Composer it receives as its first argument. The flags come from the captured bits rather than
 * from the call's own Integer argument.
 */
package app.ui.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class NoteIconButtonContent implements Function2 {
    public final ImageVector icon;
    public final String title;
    public final int defaultBits;
    public final Function0 onClick;
    public final int changedBits;
    public final String subtitle;
    public final boolean enabled;


    public NoteIconButtonContent(ImageVector icon, String title, String subtitle, boolean enabled, Function0 onClick, int changedBits, int defaultBits) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set before updateChangedFlags, so for example changedBits 6 becomes 7,
        // and defaultBits passes through unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ReminderDialogs.ReminderOptionOnComposer(this.icon, this.title, this.subtitle, this.enabled, this.onClick, composer, flags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
