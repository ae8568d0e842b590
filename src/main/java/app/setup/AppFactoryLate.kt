package app.setup

import app.repository.RealtimeClient

/**
 * AppFactory's index 11, out of the build until RealtimeClient compiles: then it goes back into
 * AppFactory's when and this file goes.
 */
internal fun AppFactory.late(): Any? {
    when (index) {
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
