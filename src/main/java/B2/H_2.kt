// Navigation argument types (ContentLambda2 kind 4, nothing builds it): d the string type.
package B2

object H_2 {
    @JvmStatic val d: d_2 get() = throw UnsupportedOperationException("a library internal the code doesn't give")
}
