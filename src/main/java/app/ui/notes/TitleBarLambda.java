package app.ui.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.velvedor.app.TackApp;

/**
 * Calls NoteEditorKt.NoteScreen again with the captured arguments and the composer taken from obj.
 * obj2 must be a Number, but its value is not used.
 */
public final class TitleBarLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TackApp app;
    public final String title;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1<Object, Object> onBack;
    public final kotlin.jvm.functions.Function1<Object, Object> onMenu;
    public final kotlin.jvm.functions.Function1<Object, Object> onSearch;
    public final kotlin.jvm.functions.Function0<Object> icon;
    public final int changed;
    public final int defaultFlags;

    public TitleBarLambda(TackApp app, String title, boolean enabled, kotlin.jvm.functions.Function1<Object, Object> onBack, kotlin.jvm.functions.Function1<Object, Object> onMenu, kotlin.jvm.functions.Function1<Object, Object> onSearch, kotlin.jvm.functions.Function0<Object> icon, int changed, int defaultFlags) {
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
        return kotlin.Unit.INSTANCE;
    }
}
