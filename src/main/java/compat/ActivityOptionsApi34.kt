package compat

import android.app.ActivityOptions

/** API 34's ActivityOptions: a pending intent sent with them may start its activity from the background. */
object ActivityOptionsApi34 {
    fun configure(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
}
