// A lazy layout's prefetch state, as UiCallback kind 4 hands it on; nothing here constructs one.
package compose.foundation.lazy.layout

class PrefetchState
