package registry

import gesture.Listener

/** Holds the listeners that DispatchFunction 9 takes one out of. */
interface Registry {
    val target: MutableCollection<Listener>
}
