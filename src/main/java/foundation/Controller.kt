package foundation

/** A gesture's controller, as TackSuspendWork kind 3 (a library internal nothing constructs) hands it on. */
interface Controller
