package app.ui.notes

/**
 * A DisposableEffect's result under the name ChangeHandler and UiCallback call it: HandlerAction (kind 0 stops
 * dictation when the editor goes; kind 2 lets go of a slot holder's content).
 */
typealias DisposeAction = HandlerAction
