package app.widget.action;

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
}
