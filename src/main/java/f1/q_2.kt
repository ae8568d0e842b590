// An offset mapping (ContentLambda2 kind 2, a library internal nothing builds): q maps an offset to the shown text.
package f1

interface q_2 {
    fun q(offset: Int): Int
}
