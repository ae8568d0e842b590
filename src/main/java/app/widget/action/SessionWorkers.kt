@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the session manager is internal

package app.widget.action

import androidx.glance.session.GlanceSessionManager
import androidx.glance.session.SessionWorker

/** A session worker's manager (the one the library's worker factory gives) and context. */
internal val SessionWorker.glanceSessionManager: Any get() = GlanceSessionManager
internal val SessionWorker.workerContext get() = applicationContext
