@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the session manager is internal

package app.widget.action

import androidx.glance.session.GlanceSessionManager
import androidx.glance.session.SessionWorker

/** A session worker's manager (h: the one the library's worker factory gives) and context (a_3). */
internal val SessionWorker.h: Any get() = GlanceSessionManager
internal val SessionWorker.a_3 get() = applicationContext
