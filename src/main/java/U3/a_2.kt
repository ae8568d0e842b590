package U3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import compose.call
import compose.composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.RestoreFromTrash
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /**
     * A back stack entry's saveable state around content (navigation-compose's private SaveableStateProvider,
     * keyed by its entry's id): the holder's SaveableStateProvider, keyed here by the content.
     */
    @JvmStatic
    fun h(holder: SaveableStateHolder, content: compose.ComposableContent, composer: Composer, changed: Int) =
        composer.call { holder.SaveableStateProvider(content.hashCode(), composable(content)) }

    /** Icons.Outlined.Add. */
    @JvmStatic
    fun t(): ImageVector = Icons.Outlined.Add

    /** Icons.Outlined.RestoreFromTrash. */
    @JvmStatic
    fun x(): ImageVector = Icons.Outlined.RestoreFromTrash

    /** The add-reminder icon, once built. */
    @JvmField var l: ImageVector? = null

    /** Glance Image(provider, contentDescription, modifier, contentScale: 0 Crop, 1 Fit, 2 FillBounds). */
    @JvmStatic
    fun d(provider: e2.a_2, contentDescription: String?, modifier: e2.n_2, contentScale: Int, composer: Composer, changed: Int) =
        composer.call { androidx.glance.Image(provider.real, contentDescription, modifier.real, when (contentScale) { 0 -> androidx.glance.layout.ContentScale.Crop; 2 -> androidx.glance.layout.ContentScale.FillBounds; else -> androidx.glance.layout.ContentScale.Fit }) }

    /** Glance actionParametersOf(pairs). */
    @JvmStatic
    fun I(vararg pairs: androidx.glance.action.ActionParameters.Pair<out Any>) = androidx.glance.action.actionParametersOf(*pairs)

    /** A back stack entry's owners around content (LocalOwnersProvider; ScreenLambda3 kind 5, a library internal nothing builds). */
    @JvmStatic
    fun g(entry: B2.k_2?, holder: SaveableStateHolder?, content: compose.ComposableContent?, composer: Composer?, changed: Int): Unit =
        throw UnsupportedOperationException("a library internal the code doesn't give")
}
