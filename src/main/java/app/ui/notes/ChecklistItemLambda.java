/*
 * Captures every argument of one ChecklistComposablesKt.ChecklistRow call so the same row can be
 * drawn again later through the two-argument Function2 form. invoke takes the Composer from its
 * first argument, rebuilds the changed mask from the stored flags and forwards every other stored
 * value in the order it was given.
 */
package app.ui.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.velvedor.app.data.remote.ChecklistItem;

public final class ChecklistItemLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChecklistItem item;
    public final boolean readOnly;
    public final ChecklistState list;
    public final kotlin.jvm.functions.Function0<Object> onRemove;
    public final kotlin.jvm.functions.Function0<Object> onNext;
    public final kotlin.jvm.functions.Function1<Object, Object> onText;
    public final kotlin.jvm.functions.Function2<Object, Object, Object> content;
    public final kotlin.jvm.functions.Function0<Object> onDismiss;
    public final kotlin.jvm.functions.Function0<Object> onSave;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.Modifier textModifier;
    public final kotlin.jvm.functions.Function1<Object, Object> onTick;
    public final kotlin.jvm.functions.Function1<Object, Object> onValue;
    /**
     * Changed mask recorded with the captured arguments; invoke passes it on with bit 0 set, not
     * as stored.
     */
    public final int flags;
    /**
     * Handed to ChecklistRow untouched as its final argument, after the recomputed mask.
     */
    public final int padding;

    public ChecklistItemLambda(ChecklistItem item, boolean readOnly, ChecklistState list, kotlin.jvm.functions.Function0<Object> onRemove, kotlin.jvm.functions.Function0<Object> onNext, kotlin.jvm.functions.Function1<Object, Object> onText, kotlin.jvm.functions.Function2<Object, Object, Object> content, kotlin.jvm.functions.Function0<Object> onDismiss, kotlin.jvm.functions.Function0<Object> onSave, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier textModifier, kotlin.jvm.functions.Function1<Object, Object> onTick, kotlin.jvm.functions.Function1<Object, Object> onValue, int flags, int padding) {
        this.item = item;
        this.readOnly = readOnly;
        this.list = list;
        this.onRemove = onRemove;
        this.onNext = onNext;
        this.onText = onText;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.modifier = modifier;
        this.textModifier = textModifier;
        this.onTick = onTick;
        this.onValue = onValue;
        this.flags = flags;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Setting bit 0 turns flags 6 into 7 and leaves flags 7 as 7, so updateChangedFlags always
        // receives a value with bit 0 set. obj2 must be a Number or the cast just above throws
        // ClassCastException.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The argument order must match ChecklistRow exactly, with the composer and recomputed
        // mask placed between onValue and padding. Swapping two callbacks of the same function
        // type here would still compile but would wire the wrong handler.
        ChecklistComposablesKt.ChecklistRow(this.item, this.readOnly, this.list, this.onRemove, this.onNext, this.onText, this.content, this.onDismiss, this.onSave, this.modifier, this.textModifier, this.onTick, this.onValue, (Composer) obj, updateChangedFlags, this.padding);
        return kotlin.Unit.INSTANCE;
    }
}
