/*
 * Turns one flag into the output for kind: an alpha of 1 or 0.5, a record copy, an is_pinned JSON
 * map, or, for any other kind, archiving that also forces is_pinned to false.
 */
package app.ui.notes

import kotlinx.serialization.json.JsonPrimitive

class NoteFlagMapper(val kind: Int, val flag: Boolean) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { (p1 as geometry.LayerScope).alpha(if (flag) 1f else 0.5f); Unit }
        1 -> records.FlaggedRecord.copyWithDefaults(p1 as records.FlaggedRecord, null, 0, flag, 0L, 95)
        2 -> mapOf(Pair("is_pinned", JsonPrimitive(flag)))
        else -> mapOf(Pair("is_archived", JsonPrimitive(flag)), Pair("is_pinned", JsonPrimitive(false)))
    }
}
