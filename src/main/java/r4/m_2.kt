// A data class's copy with defaults (NoteFlagMapper kind 1, which nothing constructs); only compiles.
package r4

class m_2 {
    companion object {
        @JvmStatic fun a(value: m_2, a: Any?, b: Int, c: Boolean, d: Long, mask: Int): m_2 = TODO()
    }
}
