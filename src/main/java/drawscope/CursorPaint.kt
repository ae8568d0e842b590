// A paint (SingleArgumentCallback kind 2, the text cursor's drawing, a library internal nothing builds); only its names are used.
package drawscope

abstract class CursorPaint {
    abstract val b: Any
    abstract val d: Any?
    abstract val a_3: Int
    abstract fun l(style: Int)
    abstract fun f(shader: Any?)
    abstract fun d(cap: Int)
    abstract fun k(width: Float)
    abstract fun a(): Int
    abstract fun i(join: Int)
    abstract fun b(): Int
    abstract fun j(mode: Int)
    abstract fun g(quality: Int)
}
