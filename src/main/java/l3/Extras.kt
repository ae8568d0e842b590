package l3

/** coil3's Extras. */
typealias Extras = coil3.Extras
