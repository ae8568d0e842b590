package channels;

/** A coroutine channel, as Java code names it. */
public interface SignalChannel<E> extends kotlinx.coroutines.channels.Channel<E> {
}
