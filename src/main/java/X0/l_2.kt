package X0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** A semantics receiver. */
class l_2(val receiver: SemanticsPropertyReceiver)
