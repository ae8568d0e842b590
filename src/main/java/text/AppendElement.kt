package text

/** Appends one element as joinToString does (the standard library's joinTo). */
fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    listOf(element).joinTo(this, "", transform = transform)
}
