/*
 * Zero-argument callback that reads the captured note's id and passes it to the captured
 * one-argument callback, then returns Unit. All three caseId branches run the same steps, so
 * caseId does not change the behaviour.
 */
package app.ui.notes;

import kotlin.Unit;
import com.velvedor.app.data.remote.Note;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NoteFieldAction implements Function0 {
    public final int caseId;
    public final Note note;
    public final Function1 callback;

    /**
     * The constructor takes the callback first and the note second, the reverse of the field
     * order.
     */
    public NoteFieldAction(Function1 callback, Note note, int caseId) {
        this.caseId = caseId;
        this.callback = callback;
        this.note = note;
    }


    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                String str = this.note.getId();
                // Whatever the callback returns is ignored.
                this.callback.invoke(str);
                return Unit.INSTANCE;
            case 1:
                String str2 = this.note.getId();
                this.callback.invoke(str2);
                return Unit.INSTANCE;
            default:
                String str3 = this.note.getId();
                this.callback.invoke(str3);
                return Unit.INSTANCE;
        }
    }
}
