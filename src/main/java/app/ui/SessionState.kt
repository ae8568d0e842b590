package app.ui

/** The widget session state DispatchFunction 0 hands to SessionCommand 9 (a library internal; only its name is used). */
interface SessionState

/** The widget settings DispatchFunction 0 hands to SessionCommand 9 (only its name is used). */
interface WidgetSettings
