package scroll

import views.ViewHolderSource

/** SwitchedFunction0 kinds 15 and 16 (library internals nothing constructs): a scroll position and its holder. */
interface ScrollHolder {
    fun current(): Any?
}

class ScrollPosition(val source: ViewHolderSource, val offset: Float)
