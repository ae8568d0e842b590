package coroutines

/** A channel result (a library internal): holder its value or its closed marker. */
class ChannelResultHolder(@JvmField val holder: Any?)
