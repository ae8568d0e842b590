// ScreenActions kind 7 (a library internal nothing builds): the composer's own fields it saves and restores.
package compose

class ComposerFields {
    @JvmField val changes = Changes()
    @JvmField var scopeHolder: compose.RecomposeScopeHolder? = null
    @JvmField var firstCleared: Any? = null
    @JvmField var secondCleared: Any? = null

    /** The composer's change list and a flag the block clears. */
    class Changes {
        @JvmField var changeList: compose.ChangeList? = null
        @JvmField var flag = false
    }
}
