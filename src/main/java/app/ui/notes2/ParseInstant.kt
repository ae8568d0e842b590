package app.ui.notes2

import java.time.Instant
import java.time.OffsetDateTime

/** A note's created-at text as an Instant; null when it does not parse (as Refine reads it). */
fun parseInstant(text: String): Instant? = runCatching { OffsetDateTime.parse(text).toInstant() }.getOrNull()
