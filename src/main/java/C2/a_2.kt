package C2

/** The view model holding a back stack entry's SavedStateHandle (DispatchLambda 18 builds it from the extras). */
typealias a_2 = savedstate.SavedStateHandleViewModel
