package errors

/** The database's error handler (SwitchedFunction0 kind 28), of the given kind. */
class DbErrorHandler(val kind: Int)
