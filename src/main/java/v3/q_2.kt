package v3

/** The minified name of a NetworkResponse (e its body, d its headers: NetworkResponse's names for them). */
typealias q_2 = app.network.NetworkResponse
