/*
 * Keeps the arguments of one NoteEditorKt.NoteScreen call so the screen can be drawn again through
 * the two-argument Function2 form. invoke forwards them all, taking the Composer from its first
 * argument.
 */
package app.ui.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.velvedor.app.TackApp;

public final class TitleBarLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TackApp app;
    public final String noteId;
    public final boolean isList;
    public final kotlin.jvm.functions.Function1<Object, Object> onCopy;
    public final kotlin.jvm.functions.Function1<Object, Object> onHistory;
    public final kotlin.jvm.functions.Function1<Object, Object> onOpenNote;
    public final kotlin.jvm.functions.Function0<Object> onBack;
    /**
     * Stored mask that invoke reuses with bit 0 set, rather than forwarding it unchanged.
     */
    public final int changed;
    public final int defaultFlags;

    public TitleBarLambda(TackApp app, String noteId, boolean isList, kotlin.jvm.functions.Function1<Object, Object> onCopy, kotlin.jvm.functions.Function1<Object, Object> onHistory, kotlin.jvm.functions.Function1<Object, Object> onOpenNote, kotlin.jvm.functions.Function0<Object> onBack, int changed, int defaultFlags) {
        this.app = app;
        this.noteId = noteId;
        this.isList = isList;
        this.onCopy = onCopy;
        this.onHistory = onHistory;
        this.onOpenNote = onOpenNote;
        this.onBack = onBack;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changed gains bit 0 before updateChangedFlags, so for example 4 becomes 5 and 5 stays 5.
        // obj2 must be a Number or the cast above throws ClassCastException.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaultFlags goes through unchanged as NoteScreen's last argument, after the recomputed
        // mask. The argument order must match NoteScreen's parameters.
        NoteEditorKt.NoteScreen(this.app, this.noteId, this.isList, this.onCopy, this.onHistory, this.onOpenNote, this.onBack, (Composer) obj, updateChangedFlags, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
