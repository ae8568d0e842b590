package messaging

/** The message bus under the name TackApp and DispatchFunction import. */
typealias MessageBus = app.messages.MessageBus
