package o3

/** An image source (the real ImageSource). */
typealias o_2 = coil3.decode.ImageSource
