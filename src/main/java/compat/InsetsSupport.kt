/*
 * Thin forwards to ViewCompat for insets listeners and animation callbacks, plus a reflective
 * handle on View's mAttachInfo field.
 */
package compat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import java.lang.reflect.Field

/** ViewCompat's window-insets listener. */
object InsetsSupport {
    /**
     * Passing null removes a listener set before.
     */
    fun setInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

/** ViewCompat's insets animation callback, and View's attach-info field that WindowInsetsCompat reads. */
object ViewSupport {
    /**
     * The field is looked up and made accessible on first use only; getDeclaredField throws
     * NoSuchFieldException if View has no such field.
     */
    val attachField: Field by lazy { View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true } }

    fun setAnimationCallback(view: View, callback: WindowInsetsAnimationCompat.Callback?) = ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}
