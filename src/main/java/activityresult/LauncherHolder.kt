package activityresult

import androidx.activity.result.ActivityResultLauncher

/** A result launcher's holder (a library internal, HandlerAction 9): the launcher once registered. */
class LauncherHolder {
    @JvmField var launcher: ActivityResultLauncher<*>? = null
}
