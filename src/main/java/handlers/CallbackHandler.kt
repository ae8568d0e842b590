package handlers

/** A handler around a callback (StateToggleAction 23, a library's internal: nothing builds it). */
class CallbackHandler(@JvmField val callback: Function1<*, *>)
