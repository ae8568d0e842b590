package j5

/** When sharing starts (the real SharingStarted). */
typealias Q_2 = kotlinx.coroutines.flow.SharingStarted
