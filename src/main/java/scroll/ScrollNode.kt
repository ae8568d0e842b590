package scroll

/** A scroll node as DispatchFunction 10 ends a fling: the target is clamped and the layout comes to rest there. */
interface ScrollNode {
    val state: State

    interface State {
        val layout: Layout
        fun clampTarget(velocity: Float): Float
    }

    interface Layout {
        val state: LayoutState
    }

    interface LayoutState {
        val offset: FloatCell
        val velocity: FloatCell
    }

    fun interface FloatCell {
        fun setValue(value: Float)
    }
}
