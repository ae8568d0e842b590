/*
 * Renders a text inside a full-size box painted with the app background under a named AppTheme, in
 * a fresh activity. During composition it captures both the app's colour and MaterialTheme's
 * background. It then checks the text is in the semantics tree, draws the view into a bitmap, and
 * reads one pixel. The test compares the dark and light results. NATIVE graphics mode makes
 * Robolectric draw real pixels, so that pixel is meaningful.
 */
package theme

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ui.theme.ThemeColors

/** AppTheme applies the named scheme: its colours reach ThemeColors.LocalColors and MaterialTheme, and the screen shows them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppThemeTest {
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    /** The app's background, the material background and the screen's middle pixel under that theme; fails unless the text shows. */
    private fun render(themeName: String): Triple<Color, Color, Int> {
        // Stays Unspecified unless the themed content composes, which would fail the colour
        // assertions.
        var appBackground = Color.Unspecified
        var materialBackground = Color.Unspecified
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(themeName) {
                appBackground = ThemeColors.LocalColors.current.background
                materialBackground = MaterialTheme.colorScheme.background
                Box(Modifier.fillMaxSize().background(appBackground)) { Text("Theme $themeName") }
            }
        }
        // Runs the first composition, so both captured colours hold the theme's values before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = view.getChildAt(0) as ViewRootForTest
        assertTrue(texts(root.semanticsOwner.unmergedRootSemanticsNode).contains("Theme $themeName"))
        // ARGB_8888 keeps full 32-bit colour, so getPixel can be compared with Color.toArgb.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        (view as View).draw(Canvas(bitmap))
        // The pixel sits at the horizontal middle, two pixels above the bottom, away from the text
        // at the top-left corner, so it shows the box background.
        return Triple(appBackground, materialBackground, bitmap.getPixel(view.width / 2, view.height - 2))
    }

    @Test
    fun darkAndLightThemesDiffer() {
        val dark = render("dark")
        val light = render("light")
        assertEquals(ThemeColors.darkScheme.background, dark.first)
        assertEquals(ThemeColors.lightScheme.background, light.first)
        // Guards against both schemes sharing one background, which the two equality checks above
        // would let pass.
        assertNotEquals(dark.first, light.first)
        // MaterialTheme's background is compared with the app's background only for the dark
        // theme.
        assertEquals(dark.first, dark.second)
        assertEquals(dark.first.toArgb(), dark.third)
        assertEquals(light.first.toArgb(), light.third)
    }
}
