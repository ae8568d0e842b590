package h3

/** A task that gives a result (SwitchFunction 13). */
typealias r_2 = java.util.concurrent.Callable<*>
