package P5

/** Okio's BufferedSource. */
typealias BufferedSource = okio.BufferedSource
