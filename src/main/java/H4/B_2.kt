package H4

typealias B_2 = kotlin.collections.List<*>
