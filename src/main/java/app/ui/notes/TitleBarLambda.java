package app.ui.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.velvedor.app.TackApp;

/**
 * Calls NoteEditorKt.NoteScreen again with the captured arguments and the composer taken from obj.
 * obj2 must be a Number, but its value is not used.
 */
public final class TitleBarLambda implements V4.e_2 {
    public final TackApp app;
    public final String title;
    public final boolean enabled;
    public final V4.c_2 onBack;
    public final V4.c_2 onMenu;
    public final V4.c_2 onSearch;
    public final V4.a_2 icon;
    public final int changed;
    public final int defaultFlags;

    public TitleBarLambda(TackApp app, String title, boolean enabled, V4.c_2 onBack, V4.c_2 onMenu, V4.c_2 onSearch, V4.a_2 icon, int changed, int defaultFlags) {
        this.app = app;
        this.title = title;
        this.enabled = enabled;
        this.onBack = onBack;
        this.onMenu = onMenu;
        this.onSearch = onSearch;
        this.icon = icon;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only changed gets its low bit forced, so 4 becomes 5. defaultFlags is passed as is.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NoteEditorKt.NoteScreen(this.app, this.title, this.enabled, this.onBack, this.onMenu, this.onSearch, this.icon, (Composer) obj, updateChangedFlags, this.defaultFlags);
        return G4.B_2.a;
    }
}
