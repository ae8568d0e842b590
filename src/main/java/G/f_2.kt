// A bring-into-view node (ScreenActions kind 6, a library internal nothing builds); only its names are used.
package G

abstract class f_2 {
    abstract val t: Container

    abstract class Container {
        abstract val B: Long
        abstract fun O0(target: Target, size: Long): Long
    }

    abstract class Target {
        abstract fun h(offset: Long): Any?
    }

    companion object {
        @JvmStatic
        fun K0(node: f_2, element: P0.j0_2, selection: J0.d_2): Target? = throw UnsupportedOperationException("a library internal the code doesn't give")
    }
}
