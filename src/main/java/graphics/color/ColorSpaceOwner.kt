package graphics.color

/** A colour space's transfer functions and its component range (Compose's Rgb: eotf, oetf, min, max). */
interface ColorSpaceOwner {
    val inputMapping: (Double) -> Double
    val outputMapping: (Double) -> Double
    val min: Double
    val max: Double
}
