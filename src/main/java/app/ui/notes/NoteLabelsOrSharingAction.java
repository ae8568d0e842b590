/*
 * Composable content lambda that draws the text of one note menu entry, chosen from the note it
 * captured. Variant 0 draws the labels entry and any other variant the sharing entry. Both read
 * the note afresh on each invoke and draw a single MaterialText.
 */
package app.ui.notes;

import compose.material.MaterialText;

import androidx.compose.runtime.Composer;
import com.velvedor.app.data.remote.Note;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.List;

public final class NoteLabelsOrSharingAction implements Function2 {

    public final int variant;

    public final Note note;

    public NoteLabelsOrSharingAction(Note note, int variant) {
        this.variant = variant;
        this.note = note;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String label;
        List collaborators;
        List people;
        // labels starts as null, so a null note reaches the check below and gets the "Add label"
        // text.
        Collection labels = null;
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Note note = this.note;
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                int labelsChanged = ((Integer) obj2).intValue();
                // Whether the low two bits of the integer argument equal 2 goes to
                // the skip check. For 2 that is false || !skipping. When it is false nothing is drawn and
                // skipToGroupEnd is called instead.
                if ((labelsChanged & 3) != 2 || !composer.getSkipping()) {
                    if (note != null) {
                        labels = note.labels;
                    }
                    // One or more labels gives "Change labels"; a null or empty collection gives
                    // "Add label".
                    if (labels == null || labels.isEmpty()) {
                        label = "Add label";
                    } else {
                        label = "Change labels";
                    }
                    MaterialText.text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Composer sharingComposer = (Composer) obj;
                int sharingChanged = ((Integer) obj2).intValue();
                // Same skip rule as variant 0: drawing is skipped only when the low two bits are 2
                // and the composer reports that it may skip.
                if ((sharingChanged & 3) != 2 || !sharingComposer.getSkipping()) {
                    if (note != null) {
                        collaborators = note.collaborators;
                    } else {
                        collaborators = null;
                    }
                    // A null note or null collaborators count as an empty collaborators.
                    if (collaborators != null) {
                        people = collaborators;
                    } else {
                        people = EmptyList.INSTANCE;
                    }
                    // More than one person is needed for "People on this note": 2 collaborators
                    // show that text, while 1 or 0 show "Share with someone".
                    if (people.size() > 1) {
                        label = "People on this note";
                    } else {
                        label = "Share with someone";
                    }
                    MaterialText.text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, sharingComposer, 0, 0, 131070);
                } else {
                    sharingComposer.skipToGroupEnd();
                }
        }
        return unit;
    }
}
