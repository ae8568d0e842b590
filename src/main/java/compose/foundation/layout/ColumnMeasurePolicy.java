package compose.foundation.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The column's measure policy (Kotlin-internal in the library, so called from Java). */
public final class ColumnMeasurePolicy {
    public static MeasurePolicy of(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, e0.s_2 composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.composer, changed);
    }
}
