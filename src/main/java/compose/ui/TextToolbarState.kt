package compose.ui

import android.view.ActionMode

/** A text toolbar (a library internal, HandlerAction 5): observer its state observer, actionMode the action mode it shows. */
abstract class TextToolbarState {
    @JvmField var observer: o0.w_2? = null
    @JvmField var actionMode: ActionMode? = null
}
