package G4

/** A function (Kotlin's Function marker): a lambda captured by ScreenLambda3. */
typealias e_2 = Function<*>
