package j5

/** A sharing command (the real SharingCommand). */
typealias M_2 = kotlinx.coroutines.flow.SharingCommand
