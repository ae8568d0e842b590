package app.ui.notes

/** A started input session's edit callback (UiCallback kind 6): its callbacks, value change and session, by kind. */
class SessionCallback(val callbacks: Any?, val onValueChange: Any?, val session: kotlin.jvm.internal.Ref.ObjectRef<Any?>, val kind: Int)
