package a0;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalTypography (Kotlin-internal in the library, so named from Java), read as a v4_2. */
public final class w4_2 {
    public static final ProvidableCompositionLocal<v4_2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new v4_2((Typography) scope.getCurrentValue(TypographyKt.getLocalTypography())));
}
