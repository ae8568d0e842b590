// A navigation argument's settings (ContentLambda2 kind 4, nothing builds it): g its type.
package I3

class i {
    @JvmField var g: Any? = null
}
