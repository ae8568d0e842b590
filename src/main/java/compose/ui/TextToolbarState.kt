package compose.ui

import android.view.ActionMode

/** A text toolbar (a library internal, HandlerAction 5): observer its state observer, actionMode the action mode it shows. */
abstract class TextToolbarState {
    @JvmField var observer: snapshots.StateObserver? = null
    @JvmField var actionMode: ActionMode? = null
}
