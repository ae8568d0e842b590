package compose.material;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalTypography (Kotlin-internal in the library, so named from Java), read as TypographyStyles. */
public final class MaterialLocals {
    public static final ProvidableCompositionLocal<TypographyStyles> typography = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new TypographyStyles((Typography) scope.getCurrentValue(TypographyKt.getLocalTypography())));
}
