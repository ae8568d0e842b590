package app.ui.notes

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import compose.call
import compose.composable
import kotlin.math.abs

/**
 * Content that can be swiped sideways: a horizontal drag longer than the touch slop calls onSwipe once it ends,
 * with true for a swipe to the right (one page back) and false for one to the left.
 */
fun SwipeBox(onSwipe: (Any?) -> Any?, content: compose.ComposableContent, composer: Composer, changed: Int) = composer.call {
    Box(Modifier.pointerInput(onSwipe) {
        var total = 0f
        detectHorizontalDragGestures(
            onDragStart = { total = 0f },
            onDragEnd = { if (abs(total) > viewConfiguration.touchSlop) onSwipe.invoke(total > 0) },
        ) { _, dragAmount -> total += dragAmount }
    }) { composable(content)() }
}
