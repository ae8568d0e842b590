package O

import android.view.ActionMode

/** A text toolbar (a library internal, HandlerAction 5): e its state observer, h the action mode it shows. */
abstract class h_2 {
    @JvmField var e: snapshots.StateObserver? = null
    @JvmField var h: ActionMode? = null
}
