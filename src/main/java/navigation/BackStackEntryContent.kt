package navigation

import compose.call
import compose.composable
import androidx.compose.runtime.Composer

/** A back stack entry's content, as the files' composable code calls it. */
object BackStackEntryContent {
    /**
     * A back stack entry's saveable state around content (navigation-compose's private SaveableStateProvider,
     * keyed by its entry's id): the holder's SaveableStateProvider, keyed here by the content.
     */
    @JvmStatic
    fun saveableState(holder: androidx.compose.runtime.saveable.SaveableStateHolder, content: compose.ComposableContent, composer: Composer, changed: Int) =
        composer.call { holder.SaveableStateProvider(content.hashCode(), composable(content)) }

    /** A back stack entry's owners around content (LocalOwnersProvider; ScreenLambda3 kind 5, a library internal nothing builds). */
    @JvmStatic
    fun localOwners(entry: DestinationEntry?, holder: androidx.compose.runtime.saveable.SaveableStateHolder?, content: compose.ComposableContent?, composer: Composer?, changed: Int): Unit =
        throw UnsupportedOperationException("a library internal the code doesn't give")
}
