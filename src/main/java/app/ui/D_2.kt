package app.ui

/** An infinite transition animation's spec (StateLambda 4 hands it to animation.TargetBasedAnimation); a library internal. */
interface D_2
