package f2

/** An action parameter key (the real ActionParameters.Key). */
typealias c_2<T> = androidx.glance.action.ActionParameters.Key<T>
