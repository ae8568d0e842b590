package d0

import androidx.compose.material3.darkColorScheme

/** The dark scheme's colours (darkColorScheme()'s defaults), packed, under the names ThemeColors reads. */
object a_2 {
    private val k0 = a0.M_2(darkColorScheme())
    @JvmField val t = k0.a; @JvmField val j = k0.b; @JvmField val u = k0.c; @JvmField val k = k0.d; @JvmField val e = k0.e
    @JvmField val w = k0.f; @JvmField val l = k0.g; @JvmField val x = k0.h; @JvmField val m = k0.i; @JvmField val H = k0.j
    @JvmField val p = k0.k; @JvmField val I = k0.l; @JvmField val q = k0.m; @JvmField val a = k0.n; @JvmField val g = k0.o
    @JvmField val y = k0.p; @JvmField val n = k0.q; @JvmField val G = k0.r; @JvmField val o = k0.s
    @JvmField val f = k0.u; @JvmField val d = k0.v; @JvmField val b = k0.w; @JvmField val h = k0.x; @JvmField val c = k0.y
    @JvmField val i = k0.z; @JvmField val r = k0.A; @JvmField val s = k0.B; @JvmField val v = k0.C; @JvmField val z = k0.D
    @JvmField val F = k0.E; @JvmField val A = k0.F; @JvmField val B = k0.G; @JvmField val C = k0.H; @JvmField val D = k0.I
    @JvmField val E = k0.J
}
