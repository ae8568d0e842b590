package H4

/** An iterator of ints (the real IntIterator). */
abstract class x_2 : IntIterator()
