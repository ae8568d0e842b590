package B2

import androidx.navigation.PopUpToBuilder

/** A popUpTo builder (the real PopUpToBuilder): b inclusive, c saveState (DispatchLambda 14, 25). */
class G_2(@JvmField val real: PopUpToBuilder) {
    var b: Boolean
        get() = real.inclusive
        set(value) { real.inclusive = value }
    var c: Boolean
        get() = real.saveState
        set(value) { real.saveState = value }
}
