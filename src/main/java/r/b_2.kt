// An animatable (UiCallback kind 7): c its state; a(animatable, value) the value within its bounds.
package r

abstract class b_2(@JvmField val c: k_2) {
    companion object {
        @JvmStatic
        fun a(animatable: b_2, value: Any?): Any? = animatable.clamp(value)
    }

    abstract fun clamp(value: Any?): Any?
}
