package o3

/** Where an image came from (the real DataSource). */
typealias g_2 = coil3.decode.DataSource
