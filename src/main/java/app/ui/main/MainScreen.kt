package app.ui.main

import app.setup.SettingsScreen
import com.velvedor.app.TackApp
import e0.call

/** The settings screen (sign out, back) under the name ScreenLambda3 kind 4 restarts it by. */
object MainScreen {
    @JvmStatic
    fun MainContent(app: TackApp?, onSignOut: Function0<*>?, onBack: Function0<*>?, composer: e0.s_2?, changed: Int) =
        composer!!.call { SettingsScreen(app!!, { onSignOut!!() }, { onBack!!() }) }
}
