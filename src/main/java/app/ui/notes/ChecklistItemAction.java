/*
 * Supplies the initial value for a Compose state: variant 0 yields a state holding a checklist,
 * and any other variant a state holding flag itself. Both states use structural equality, so
 * setting a value equal to the current one is not treated as a change.
 */
package app.ui.notes;

import androidx.compose.runtime.SnapshotStateKt;
import com.velvedor.app.data.remote.ChecklistItem;
import app.repository.UuidGenerator;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class ChecklistItemAction implements Function0 {

    public final int variant;

    public final boolean flag;

    public ChecklistItemAction(int variant, boolean flag) {
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        boolean flag = this.flag;
        switch (this.variant) {
            case 0:
                // Start with one fresh item when requested, otherwise with an empty list
                return SnapshotStateKt.mutableStateOf(flag ? kotlin.collections.CollectionsKt.listOf(new ChecklistItem(0, 14, UuidGenerator.newUuid(), null)) : EmptyList.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return SnapshotStateKt.mutableStateOf(flag, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
