package elements

/** A modifier element around a callback (StateToggleAction 20, a library's internal: nothing builds it). */
class CallbackElement(@JvmField val callback: Function1<*, *>)
