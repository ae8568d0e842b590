package app.widget.session

/** The kind-dispatch value DispatchFunction 0 and its last branch return (kinds 9 and 11); nothing runs it. */
class SessionCommand(val kind: Int, val first: Any?, val second: Any?)
