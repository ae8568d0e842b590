package compose

/** An item that an ItemRenderer shows. */
interface RenderedItem
