package e0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

@OptIn(InternalComposeApi::class)
/** The files' composer: each member hands on to the real Composer it wraps (see Crossing.kt). */
class s_2(@JvmField val composer: Composer) : runtime.Composer {
    /** Whether the body must run: the parameters changed or the composer is not skipping. */
    fun R(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !composer.skipping
    fun U() = composer.skipToGroupEnd()
    fun b0(key: Int) = composer.startReplaceGroup(key)
    fun c0(key: Int) = composer.startReplaceableGroup(key)
    /** Ends a node when isNode, else a replace group. */
    fun p(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()
    fun d0(key: Int): s_2 = apply { composer.startRestartGroup(key) }
    fun t(): s0_2? = composer.endRestartGroup()?.let { s0_2(it) }
    fun f0() = composer.startReusableNode()
    val S: Boolean get() = composer.inserting
    fun <T> k(factory: Function0<T>) = composer.createNode(factory)
    fun p0() = composer.useNode()
    fun O(): Any? = composer.rememberedValue()
    fun m0(value: Any?) = composer.updateRememberedValue(value)
    fun f(value: Any?): Boolean = composer.changed(value)
    fun d(value: Int): Boolean = composer.changed(value)
    fun g(value: Boolean): Boolean = composer.changed(value)
    fun h(value: Any?): Boolean = composer.changedInstance(value)
    fun <T> j(local: CompositionLocal<T>): T = composer.consume(local)
    fun l(): CompositionLocalMap = composer.currentCompositionLocalMap
    val T: Int get() = composer.compoundKeyHash

    override fun shouldExecute(flags: Int, parametersChanged: Boolean) = R(flags, parametersChanged)
    override fun skipToGroupEnd() = U()
    override fun rememberedValue(): Any? = O().let { if (it === Composer.Empty) runtime.ComposerCompat.EMPTY else it }
    override fun updateRememberedValue(value: Any?) = m0(value)

    // ScreenActions kind 7 (a library internal nothing builds): the composer's own fields it saves and restores.
    @JvmField val M = Changes()
    @JvmField var G: B0_2? = null
    @JvmField var o_3: Any? = null
    @JvmField var v: Any? = null

    class Changes {
        @JvmField var b: f0.a_2? = null
        @JvmField var e = false
    }
}
