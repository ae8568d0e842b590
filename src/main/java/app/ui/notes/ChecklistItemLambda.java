package app.ui.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.velvedor.app.data.remote.ChecklistItem;

/**
 * Calls ChecklistRow again with every captured argument and the composer taken from obj. obj2 must
 * be a Number, but its value is not used.
 */
public final class ChecklistItemLambda implements V4.e_2 {
    public final ChecklistItem item;
    public final boolean checked;
    public final NoteSaver actions;
    public final V4.a_2 onRemove;
    public final V4.a_2 onRename;
    public final V4.c_2 onReorder;
    public final V4.e_2 content;
    public final V4.a_2 onDismiss;
    public final V4.a_2 onSave;
    public final q0.r_2 titleStyle;
    public final q0.r_2 bodyStyle;
    public final V4.c_2 onCheckedChange;
    public final V4.c_2 onSelect;
    public final int flags;
    public final int padding;

    public ChecklistItemLambda(ChecklistItem item, boolean checked, NoteSaver actions, V4.a_2 onRemove, V4.a_2 onRename, V4.c_2 onReorder, V4.e_2 content, V4.a_2 onDismiss, V4.a_2 onSave, q0.r_2 titleStyle, q0.r_2 bodyStyle, V4.c_2 onCheckedChange, V4.c_2 onSelect, int flags, int padding) {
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
        return G4.B_2.a;
    }
}
