package V4;

import androidx.compose.runtime.Composer;

/** A function of two arguments, as Kotlin's; the files' composable lambdas take (Composer, changed flags). */
public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
