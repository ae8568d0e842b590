package app.ui.notes

/** What a text field's focus coroutine (PusherAuthCoroutine kind 0) reads: enabled keeps the cursor at the start. */
class ItemActions(@JvmField val enabled: Boolean)
