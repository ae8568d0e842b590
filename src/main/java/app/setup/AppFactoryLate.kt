package app.setup

import app.repository.RealtimeClient
import app.update.install.UpdateInstaller

/**
 * AppFactory's indices 10 and 11, out of the build until UpdateInstaller and RealtimeClient compile:
 * then they go back into AppFactory's when and this file goes.
 */
internal fun AppFactory.late(): Any? {
    when (index) {
            10 -> return UpdateInstaller(app, app.httpClient)
            11 -> return RealtimeClient(
                app.httpClient,
                app.sessionStore,
                app.appScope,
                { app.noteRepository.refresh() },
                { app.authExpiredEvents.emit(Unit) },
            )
        else -> return null
    }
}
