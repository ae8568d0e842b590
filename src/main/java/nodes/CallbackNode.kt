package nodes

/** A modifier node around a callback (StateToggleAction 21, a library's internal: nothing builds it). */
class CallbackNode(@JvmField val callback: Function1<*, *>)
