package nodes

/** A node in draw order: its delegate's layout gives the z-index; drawOrder breaks ties. */
interface DrawOrderNode {
    val delegate: Delegate
    val drawOrder: Int

    interface Delegate {
        val layout: Layout
    }

    interface Layout {
        val zIndex: Float
    }
}
