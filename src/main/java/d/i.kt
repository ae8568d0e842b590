package d

/** A launcher of activity results as the files name it (the attach menu's camera, picker and microphone launchers). */
typealias i = app.backpress.LauncherBridge
