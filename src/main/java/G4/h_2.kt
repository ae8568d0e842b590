package G4

/** A Lazy (the real one). */
typealias h_2 = Lazy<*>
