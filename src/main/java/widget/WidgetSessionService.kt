package widget

/** A widget session's service (a library internal): its session manager's key. */
abstract class WidgetSessionService {
    abstract val sessionManagerKey: Any?
}
