package app.ui.notes;

import compose.material.MaterialText;

import androidx.compose.runtime.Composer;
import com.velvedor.app.data.remote.Note;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.List;

/**
 * Draws one button label. Variant 0 picks the label text from the note's labels; any other variant
 * picks the sharing text from its collaborators.
 */
public final class NoteLabelsOrSharingAction implements Function2 {

    public final int variant;

    public final Note note;

    public NoteLabelsOrSharingAction(Note note, int variant) {
        this.variant = variant;
        this.note = note;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        List list;
        List list2;
        Collection labels = null;
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Note note = this.note;
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Whether the low two bits of the integer argument equal 2 goes to
                // the skip check. For 2 that is false || !skipping. When it is false nothing is drawn and
                // skipToGroupEnd is called instead.
                if ((intValue2 & 3) != 2 || !composer.getSkipping()) {
                    if (note != null) {
                        labels = note.labels;
                    }
                    // A null note, null labels and an empty collection all show "Add label".
                    if (labels == null || labels.isEmpty()) {
                        str = "Add label";
                    } else {
                        str = "Change labels";
                    }
                    MaterialText.text(str, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composer2.getSkipping()) {
                    if (note != null) {
                        list = note.collaborators;
                    } else {
                        list = null;
                    }
                    // A null note or null collaborators count as an empty list.
                    if (list != null) {
                        list2 = list;
                    } else {
                        list2 = EmptyList.INSTANCE;
                    }
                    // Only more than one collaborator counts as shared, so 0 or 1 shows "Share
                    // with someone".
                    if (list2.size() > 1) {
                        str = "People on this note";
                    } else {
                        str = "Share with someone";
                    }
                    MaterialText.text(str, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
        }
        return unit;
    }
}
