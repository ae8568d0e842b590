package app.widget.action;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;

/** Text units (packed TextUnit): sp, and textUnit for a value of a unit type. */
public final class TextCalls {
    private TextCalls() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long textUnit(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }

    /** Glance fillMaxWidth. */
    public static androidx.glance.GlanceModifier fillMaxWidth(androidx.glance.GlanceModifier modifier) {
        return androidx.glance.layout.SizeModifiersKt.fillMaxWidth(modifier);
    }

    /** Glance Text(text, modifier, style, maxLines); defaults as Text's own mask (2 modifier, 4 style, 8 maxLines). */
    public static void text(String text, androidx.glance.GlanceModifier modifier, androidx.glance.text.TextStyle style, int maxLines, Composer composer, int changed, int defaults) {
        androidx.glance.text.TextKt.Text(text, modifier == null ? androidx.glance.GlanceModifier.Companion : modifier,
            style, maxLines, composer, 0, defaults & 14);
    }

    /** sp of a fractional size. */
    public static long sp(double value) {
        return TextUnitKt.getSp(value);
    }

    /** Channel(capacity) (bits 2 and 4 of defaults: the default overflow and no undelivered handler). */
    public static compose.foundation.DragNode.Events channel(int capacity, int defaults, Object onUndelivered) {
        return new compose.foundation.DragNode.Events(kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null));
    }

    /** The moved slots of a slot table (ScreenActions kind 8, a library internal nothing builds). */
    public static java.util.List<Object> movedSlots(compose.SlotWriter writer, Object group, int slot, Object anchors) {
        throw new UnsupportedOperationException("a library internal the code doesn't give");
    }
}
