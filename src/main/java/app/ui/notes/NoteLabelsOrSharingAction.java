package app.ui.notes;

import compose.material.MaterialText;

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
                e0.s_2 composer = (e0.s_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Bit 0 of the integer argument, and whether its low two bits equal 2, go to
                // composer.R. For 2 that is R(0, false). When R returns false nothing is drawn and
                // U is called instead.
                if (composer.R(intValue2 & 1, (intValue2 & 3) != 2)) {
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
                    composer.U();
                }
                break;
            default:
                e0.s_2 composer2 = (e0.s_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer2.R(intValue3 & 1, (intValue3 & 3) != 2)) {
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
                    composer2.U();
                }
        }
        return unit;
    }
}
