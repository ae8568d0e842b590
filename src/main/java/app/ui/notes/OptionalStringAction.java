/*
 * Zero-argument factory whose result depends on caseId and on the captured nullable text. It
 * returns the text itself, or a new UUID when the text is null. Otherwise it returns a Boolean
 * mutable state that is true when text is present, one that is true when text is absent, or a
 * TextLabel wrapping the text.
 */
package app.ui.notes;

import androidx.compose.runtime.SnapshotStateKt;
import app.repository.UuidGenerator;
import kotlin.jvm.functions.Function0;
import labels.TextLabel;

public final class OptionalStringAction implements Function0 {
    public final int caseId;
    public final String text;

    public OptionalStringAction(String text, int caseId) {
        this.caseId = caseId;
        this.text = text;
    }


    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                String text = this.text;
                // With null text, each call generates and returns a different UUID.
                return text == null ? UuidGenerator.newUuid() : text;
            case 1:
                return SnapshotStateKt.mutableStateOf(this.text != null, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return SnapshotStateKt.mutableStateOf(this.text == null, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return new TextLabel(this.text);
        }
    }
}
