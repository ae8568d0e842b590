package app.network

/** coil3's NetworkHeaders. */
typealias Headers = coil3.network.NetworkHeaders

/** CallFactoryNetworkClient's name for a NetworkRequest. */
typealias p_2 = NetworkRequest
