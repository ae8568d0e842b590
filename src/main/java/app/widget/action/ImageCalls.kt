package app.widget.action

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import compose.call

object ImageCalls {
    /** Coil's AsyncImage (model, description, modifier, content scale) through the app's image loader. */
    @JvmStatic
    fun asyncImage(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) =
        composer.call { AsyncImage(model, contentDescription, modifier, contentScale = contentScale) }

    /** Image (painter, description, modifier, alignment, alpha); bits 2, 3 and 5 of defaults set mean Image's own modifier, alignment and alpha. */
    @JvmStatic
    fun image(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, alpha: Float, composer: Composer, changed: Int, defaults: Int) {
        composer.call {
            Image(
                painter,
                contentDescription,
                if (defaults and 4 == 0) modifier ?: Modifier else Modifier,
                if (defaults and 8 == 0) alignment ?: Alignment.Center else Alignment.Center,
                alpha = if (defaults and 32 == 0) alpha else DefaultAlpha,
            )
        }
    }

    /** LifecycleStartEffect(owner, effects), the form without keys (the library refuses it when run). */
    @JvmStatic
    @Suppress("DEPRECATION_ERROR")
    fun lifecycleStartEffect(owner: androidx.lifecycle.LifecycleOwner, effects: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.call {
            LifecycleStartEffect(lifecycleOwner = owner, effects = { effects.invoke(this) as LifecycleStopOrDisposeEffectResult })
        }

    /** A suspension point (the real yield), where DelayLambda's other modes let other work run. */
    @JvmStatic
    suspend fun yieldNow() = kotlinx.coroutines.yield()

    /** A WorkSpec's generational id. */
    @JvmStatic
    fun generationalId(spec: androidx.work.impl.model.WorkSpec) = androidx.work.impl.model.WorkGenerationalId(spec.id, spec.generation)
}
