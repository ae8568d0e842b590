@file:OptIn(coil3.annotation.InternalCoilApi::class)

package D3

/** Coil's decoder service-loader entry. */
typealias c_2 = coil3.util.DecoderServiceLoaderTarget
