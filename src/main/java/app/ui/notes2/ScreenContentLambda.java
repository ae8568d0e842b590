/*
 * Captures the eighteen inputs of the note menu. When invoked as composable content, it passes
 * them unchanged and in constructor order to NoteMenuKt.NoteMenu. It has no mode and keeps no
 * state beyond these final fields.
 */
package app.ui.notes2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int selectedCount;
    public final int totalCount;
    public final boolean enabled;
    public final boolean compact;
    public final boolean visible;
    public final Function0 onBack;
    public final Function0 onAdd;
    public final Function0 onSelect;
    public final Function1 onSearch;
    public final Function0 onMore;
    public final Function0 onShare;
    public final Function0 onDelete;
    public final Function0 onRestore;
    public final Function0 onArchive;
    public final Function0 onPin;
    public final Function0 onSort;
    public final Function0 onFilter;
    public final Function0 onRefresh;

    /**
     * Values are stored as given with no checks, so a selectedCount larger than totalCount, for
     * example, reaches NoteMenu unchanged.
     */
    public ScreenContentLambda(int selectedCount, int totalCount, boolean enabled, boolean compact, boolean visible,
            Function0 onBack, Function0 onAdd, Function0 onSelect, Function1 onSearch, Function0 onMore,
            Function0 onShare, Function0 onDelete, Function0 onRestore, Function0 onArchive, Function0 onPin,
            Function0 onSort, Function0 onFilter, Function0 onRefresh, int flags) {
        this.selectedCount = selectedCount;
        this.totalCount = totalCount;
        this.enabled = enabled;
        this.compact = compact;
        this.visible = visible;
        this.onBack = onBack;
        this.onAdd = onAdd;
        this.onSelect = onSelect;
        this.onSearch = onSearch;
        this.onMore = onMore;
        this.onShare = onShare;
        this.onDelete = onDelete;
        this.onRestore = onRestore;
        this.onArchive = onArchive;
        this.onPin = onPin;
        this.onSort = onSort;
        this.onFilter = onFilter;
        this.onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags always come from updateChangedFlags(805502977), and there is no skip
        // check, so every invocation calls NoteMenu.
        int changed = RecomposeScopeImplKt.updateChangedFlags(805502977);
        // Argument order must match NoteMenu's parameters exactly. The adjacent booleans enabled,
        // compact and visible, and most of the callbacks, share a type, so a swap would still
        // compile.
        NoteMenuKt.NoteMenu(this.selectedCount, this.totalCount, this.enabled, this.compact, this.visible, this.onBack,
                this.onAdd, this.onSelect, this.onSearch, this.onMore, this.onShare, this.onDelete, this.onRestore,
                this.onArchive, this.onPin, this.onSort, this.onFilter, this.onRefresh, composer, changed);
        return Unit.INSTANCE;
    }
}
