package app.update.install

/** The self-update's state: Idle, or a release that is Ready, awaiting Confirm, or Failed. */
sealed interface UpdateState

/** No release is offered. */
data object Idle : UpdateState
