/*
 * Routes one callback value by index. Indices 0 to 3 cast it to Boolean or String and save it
 * under a fixed key. Any other index treats it as a notification-permission result and warns only
 * when it is false.
 */
package app.setup

import com.velvedor.app.TackApp

/**
 * Saves one changed setting, or warns when notification permission was refused;
 * [index] selects which.
 */
class PreferenceSaver(
    val app: TackApp,
    val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> savePreference(app, "checked_bottom", value as Boolean)
            1 -> savePreference(app, "theme", value as String)
            2 -> savePreference(app, "layout", value as String)
            3 -> savePreference(app, "new_items_bottom", value as Boolean)
            else -> {
                // A value that is not a Boolean throws ClassCastException here. The casts in the
                // other branches do the same on a mismatch.
                val granted = value as Boolean
                // Notification permission was refused.
                if (!granted) {
                    app.registry.show(
                        "Reminders won’t ring on this phone. You can allow notifications for Jotter in Settings.",
                        null,
                        null,
                    )
                }
            }
        }
    }
}
