package events

/** A source whose registry SwitchedFunction0 kind 18 (a library internal nothing constructs) adds a callback to. */
interface EventSource {
    fun registry(): MutableCollection<EventCallback>
}

/** A callback on [source], of the given kind. */
class EventCallback(val source: EventSource, val kind: Int)
