// A navigator, as a merged navigate callback (UiCallback kind 5) calls it; nothing here constructs one.
package E2

interface g_2 {
    fun a(destination: B2.w_2, args: android.os.Bundle?, entry: B2.k_2, extras: Any?)

    /** Pops [entry] off the back stack, keeping its state in [savedState] when [saveState] (CallbackLambda 1). */
    fun o(entry: B2.k_2, saveState: Boolean, savedState: ArrayDeque<*>)
}
