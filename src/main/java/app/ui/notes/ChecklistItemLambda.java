package app.ui.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.velvedor.app.data.remote.ChecklistItem;

/**
 * Calls ChecklistRow again with every captured argument and the composer taken from obj. obj2 must
 * be a Number, but its value is not used.
 */
public final class ChecklistItemLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChecklistItem item;
    public final boolean checked;
    public final NoteSaver actions;
    public final kotlin.jvm.functions.Function0<Object> onRemove;
    public final kotlin.jvm.functions.Function0<Object> onRename;
    public final kotlin.jvm.functions.Function1<Object, Object> onReorder;
    public final kotlin.jvm.functions.Function2<Object, Object, Object> content;
    public final kotlin.jvm.functions.Function0<Object> onDismiss;
    public final kotlin.jvm.functions.Function0<Object> onSave;
    public final androidx.compose.ui.Modifier titleStyle;
    public final androidx.compose.ui.Modifier bodyStyle;
    public final kotlin.jvm.functions.Function1<Object, Object> onCheckedChange;
    public final kotlin.jvm.functions.Function1<Object, Object> onSelect;
    public final int flags;
    public final int padding;

    public ChecklistItemLambda(ChecklistItem item, boolean checked, NoteSaver actions, kotlin.jvm.functions.Function0<Object> onRemove, kotlin.jvm.functions.Function0<Object> onRename, kotlin.jvm.functions.Function1<Object, Object> onReorder, kotlin.jvm.functions.Function2<Object, Object, Object> content, kotlin.jvm.functions.Function0<Object> onDismiss, kotlin.jvm.functions.Function0<Object> onSave, androidx.compose.ui.Modifier titleStyle, androidx.compose.ui.Modifier bodyStyle, kotlin.jvm.functions.Function1<Object, Object> onCheckedChange, kotlin.jvm.functions.Function1<Object, Object> onSelect, int flags, int padding) {
        this.item = item;
        this.checked = checked;
        this.actions = actions;
        this.onRemove = onRemove;
        this.onRename = onRename;
        this.onReorder = onReorder;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.onCheckedChange = onCheckedChange;
        this.onSelect = onSelect;
        this.flags = flags;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Forces the low bit of flags before passing it on: 0 becomes 1, 6 becomes 7, and 5 stays
        // 5. padding goes through unchanged as the last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ChecklistComposablesKt.ChecklistRow(this.item, this.checked, this.actions, this.onRemove, this.onRename, this.onReorder, this.content, this.onDismiss, this.onSave, this.titleStyle, this.bodyStyle, this.onCheckedChange, this.onSelect, (Composer) obj, updateChangedFlags, this.padding);
        return kotlin.Unit.INSTANCE;
    }
}
