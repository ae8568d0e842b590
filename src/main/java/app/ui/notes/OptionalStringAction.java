package app.ui.notes;

import app.repository.UuidGenerator;
import kotlin.jvm.functions.Function0;
import labels.TextLabel;
import runtime.ComposerKt;

public final class OptionalStringAction implements Function0 {
    public final int caseId;
    public final String text;

    public OptionalStringAction(String str, int i) {
        this.caseId = i;
        this.text = str;
    }


    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                String str = this.text;
                // A null text gets a new UUID, so each call with null returns a different id.
                return str == null ? UuidGenerator.newUuid() : str;
            case 1:
                // Cases 1 and 2 are opposites. The initial flag depends only on whether text was
                // supplied.
                return ComposerKt.mutableStateOf(this.text != null);
            case 2:
                return ComposerKt.mutableStateOf(this.text == null);
            default:
                return new TextLabel(this.text);
        }
    }
}
