package app.flow

/**
 * The states of a preferences store, as MappingCollector kind 0 unwraps them (DataStore keeps its
 * own state classes internal).
 */
sealed class StoreState

class DataSnapshot(val value: Any?) : StoreState()

class StoreFailure(val error: Throwable) : StoreState()

object PendingState : StoreState()

object ClosedState : StoreState()
