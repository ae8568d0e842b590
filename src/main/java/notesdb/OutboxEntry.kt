package notesdb

/** One queued change of `outbox`, one per note: op = kind, payload = fields, seq = rev. */
data class OutboxEntry(
    val noteId: String,
    val kind: String,
    val fields: String,
    val baseVersion: Int,
    val queuedAt: Long,
    val rev: Long = queuedAt,
    val trash: Boolean? = null,
) {
    val op: String get() = kind
    val payload: String get() = fields
    val seq: Long get() = rev

    fun copy(payload: String = fields, seq: Long = rev): OutboxEntry = copy(fields = payload, rev = seq)
}
