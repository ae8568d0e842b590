package e1

import androidx.compose.ui.text.font.FontWeight

/** A font weight (the real FontWeight). j normal; l, m, n: the medium, semi-bold and bold weights the styles use. */
class t_2(weight: Int) {
    @JvmField val real = FontWeight(weight)

    companion object {
        @JvmField val j = t_2(400)
        @JvmField val l = t_2(500)
        @JvmField val m = t_2(600)
        @JvmField val n = t_2(700)
    }
}
