package app.ui

/** An infinite transition animation's spec (StateLambda 4 hands it to r.j0_2); a library internal. */
interface D_2
