// The text cursor's width (ContentLambda2 kind 2): Compose's 2 dp.
package J

import androidx.compose.ui.unit.dp

object l0_2 {
    val a = 2.dp
}
