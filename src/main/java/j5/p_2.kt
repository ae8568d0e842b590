package j5

/** A flow with a completion step (a library internal; only handed on). */
class p_2(val flow: Any?, val block: Any?)
