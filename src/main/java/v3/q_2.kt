package v3

/** The minified name of a NetworkResponse. */
typealias q_2 = app.network.NetworkResponse
