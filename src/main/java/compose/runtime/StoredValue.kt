package compose.runtime

/** A value StateSetterLambda's kinds 7 to 9 store (nothing constructs those kinds). */
class StoredValue
