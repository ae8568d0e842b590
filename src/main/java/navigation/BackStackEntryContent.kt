package navigation

import e0.call
import e0.composable
import androidx.compose.runtime.Composer

/** A back stack entry's content, as the files' composable code calls it. */
object BackStackEntryContent {
    /**
     * A back stack entry's saveable state around content (navigation-compose's private SaveableStateProvider,
     * keyed by its entry's id): the holder's SaveableStateProvider, keyed here by the content.
     */
    @JvmStatic
    fun saveableState(holder: n0.b_2, content: compose.ComposableContent, composer: s_2, changed: Int) =
        composer.call { holder.SaveableStateProvider(content.hashCode(), composable(content)) }

    /** A back stack entry's owners around content (LocalOwnersProvider; ScreenLambda3 kind 5, a library internal nothing builds). */
    @JvmStatic
    fun localOwners(entry: DestinationEntry?, holder: n0.b_2?, content: compose.ComposableContent?, composer: s_2?, changed: Int): Unit =
        throw UnsupportedOperationException("a library internal the code doesn't give")
}
