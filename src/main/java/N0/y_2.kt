package N0

/** A value StateSetterLambda's kinds 7 to 9 store (nothing constructs those kinds). */
class y_2
