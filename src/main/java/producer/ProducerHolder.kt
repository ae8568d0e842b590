package producer

/** A producer SwitchedFunction0 kind 24 (a library internal nothing constructs) reads while it is attached. */
interface ProducerHolder {
    val attached: Boolean
    val value: Any?
}
