package app.ui.notes

/**
 * A DisposableEffect's result under the name ChangeHandler and UiCallback call it: HandlerAction (kind 0 stops
 * dictation when the editor goes; kind 2 lets go of a slot holder's content).
 */
typealias DisposeAction = HandlerAction

/** The same, under the name SwitchFunction calls it (its kinds 7, 8 and 24 are HandlerAction's 1, 3 and 6). */
typealias SwitchDisposableResult = HandlerAction
