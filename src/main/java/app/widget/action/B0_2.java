package app.widget.action;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;

/** Text units (packed TextUnit): t = sp, z = a value of a unit type. */
public final class B0_2 {
    private B0_2() {
    }

    public static long t(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long z(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }

    /** Glance fillMaxWidth. */
    public static androidx.glance.GlanceModifier o(androidx.glance.GlanceModifier modifier) {
        return androidx.glance.layout.SizeModifiersKt.fillMaxWidth(modifier);
    }

    /** Glance Text(text, modifier, style, maxLines); defaults as Text's own mask (2 modifier, 4 style, 8 maxLines). */
    public static void e(String text, androidx.glance.GlanceModifier modifier, androidx.glance.text.TextStyle style, int maxLines, Composer composer, int changed, int defaults) {
        androidx.glance.text.TextKt.Text(text, modifier == null ? androidx.glance.GlanceModifier.Companion : modifier,
            style, maxLines, composer, 0, defaults & 14);
    }

    /** sp of a fractional size. */
    public static long s(double value) {
        return TextUnitKt.getSp(value);
    }

    /** Channel(capacity) (bits 2 and 4 of defaults: the default overflow and no undelivered handler). */
    public static compose.foundation.DragNode.Events b(int capacity, int defaults, Object onUndelivered) {
        return new compose.foundation.DragNode.Events(kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null));
    }

    /** The moved slots of a slot table (ScreenActions kind 8, a library internal nothing builds). */
    public static java.util.List<Object> g(compose.SlotWriter writer, Object group, int slot, Object anchors) {
        throw new UnsupportedOperationException("a library internal the code doesn't give");
    }
}
