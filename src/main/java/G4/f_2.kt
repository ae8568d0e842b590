package G4

/** The exception thrown where no branch or value can be reached. */
typealias f_2 = NoWhenBranchMatchedException
