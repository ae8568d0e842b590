package androidx.lifecycle

import android.view.View

/** Statics merged by the minifier: g sets a view's lifecycle owner. */
object Q_2 {
    @JvmStatic
    fun g(view: Any, owner: LifecycleOwner?) = (view as View).setViewTreeLifecycleOwner(owner)

    /** The extras' SavedStateHandle (createSavedStateHandle; DispatchLambda 18, 24). */
    @JvmStatic
    fun b(extras: androidx.lifecycle.viewmodel.CreationExtras): SavedStateHandle = extras.createSavedStateHandle()
}
