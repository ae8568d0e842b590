package app.ui.main

import androidx.compose.runtime.Composer
import app.setup.SettingsScreen
import com.velvedor.app.TackApp
import compose.call

/** The settings screen (sign out, back) under the name ScreenLambda3 kind 4 restarts it by. */
object MainScreen {
    @JvmStatic
    fun MainContent(app: TackApp?, onSignOut: Function0<*>?, onBack: Function0<*>?, composer: Composer?, changed: Int) =
        composer!!.call { SettingsScreen(app!!, { onSignOut!!() }, { onBack!!() }) }
}
