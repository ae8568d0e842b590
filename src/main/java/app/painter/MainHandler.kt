package app.painter

import android.os.Handler
import android.os.Looper

/** The main thread's handler, made on first use. */
object MainHandler {
    val lazyHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
}
