/*
 * Holds the chosen note filters and tests notes against them. matches checks colour, label, each
 * selected type and creation age in turn and returns false at the first failure, so an empty
 * Refine accepts every note. Saver flattens a Refine to a five-item list for saved state and
 * rebuilds it, and the option lists supply the keys that matches and typePasses recognise.
 */
package app.ui.notes2

import androidx.compose.runtime.saveable.Saver
import com.velvedor.app.data.remote.Note
import notesdb.Label
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * The combination of active filters.  Multiple categories combine with AND.
 */
data class Refine(
    val types: Set<String> = emptySet(),
    val color: String? = null,
    val label: Label? = null,
    val written: String? = null
) {
    /** The defaults form Java code calls (InvokeWithValue 6: mask 15, every field defaulted). */
    constructor(types: Set<String>?, color: String?, label: Label?, @Suppress("UNUSED_PARAMETER") mask: Int) : this(types ?: emptySet(), color, label)

    /**
     * Each selected type counts once, plus one for each non-null colour, label or age: types
     * {checklist, image} with a colour set gives 3.
     */
    val activeCount: Int get() = types.size + listOf(color, label, written).count { it != null }
    val isEmpty: Boolean get() = activeCount == 0

    /** FilterSelector's form: only the colour set. */
    constructor(colour: String?) : this(color = colour)

    fun matches(note: Note, userId: Long?): Boolean {
        val today = LocalDate.now()
        val writtenRange = written
        val labelFilter = label

        color?.let { if (note.color != it) return false }

        if (labelFilter != null) {
            // Labels are matched by id only; names are not compared.
            if (note.labels.none { it.id == labelFilter.id }) return false
        }

        // Every selected type must pass, so choosing both checklist and text matches no note.
        for (type in types) {
            if (!typePasses(note, type, userId)) return false
        }

        if (writtenRange != null) {
            // A createdAt that does not parse as an offset date-time rejects the note whenever an
            // age filter is set.
            val created = runCatching { OffsetDateTime.parse(note.createdAt).toInstant() }.getOrNull()
                ?: return false
            val zone = ZoneId.systemDefault()
            // Each cutoff is local midnight of today minus the period, so a note made eight days
            // ago fails week, and older keeps exactly the notes that year drops. An unknown value
            // filters nothing.
            when (writtenRange) {
                "week" -> if (created.isBefore(today.minusDays(7).atStartOfDay(zone).toInstant())) return false
                "month" -> if (created.isBefore(today.minusMonths(1).atStartOfDay(zone).toInstant())) return false
                "year" -> if (created.isBefore(today.minusYears(1).atStartOfDay(zone).toInstant())) return false
                "older" -> if (!created.isBefore(today.minusYears(1).atStartOfDay(zone).toInstant())) return false
            }
        }

        return true
    }

    private fun typePasses(note: Note, type: String, userId: Long?): Boolean {
        val collaborators = note.collaborators
        // A type key not listed here passes every note. With a null userId, shared needs more than
        // one collaborator.
        return when (type) {
            "checklist" -> note.isChecklist
            "text" -> !note.isChecklist
            "image" -> note.attachments.any { it.kind == "image" }
            "link" -> note.links.isNotEmpty()
            "reminder" -> note.reminder != null
            // more than one collaborator, or a collaborator other than the current user
            "shared" -> collaborators.size > 1 || (userId != null && collaborators.any { it.id != userId })
            else -> true
        }
    }

    companion object {
        /**
         * A missing label is saved as -1L, and restore treats any non-String id as no label. Empty
         * strings come back as a null colour and a null age.
         */
        val Saver: Saver<Refine, *> = Saver(
            save = { refine ->
                listOf(
                    refine.types.toList(),
                    refine.color.orEmpty(),
                    refine.label?.id ?: -1L,
                    refine.label?.name.orEmpty(),
                    refine.written.orEmpty()
                )
            },
            restore = { raw ->
                @Suppress("UNCHECKED_CAST")
                val list = raw as List<Any?>
                val labelId = list[2] as? String
                Refine(
                    types = (list[0] as List<*>).mapNotNull { it as? String }.toSet(),
                    color = (list[1] as String).ifEmpty { null },
                    label = if (labelId == null) null else Label(id = labelId, name = list[3] as String),
                    written = (list[4] as String).ifEmpty { null }
                )
            }
        )

        val typeOptions: List<Pair<String, String>> = listOf(
            "checklist" to "Lists",
            "text" to "Text",
            "image" to "Images",
            "link" to "Links",
            "reminder" to "Reminders",
            "shared" to "Shared",
        )

        val ageOptions: List<Pair<String, String>> = listOf(
            "week" to "Past week",
            "month" to "Past month",
            "year" to "Past year",
            "older" to "Over a year ago",
        )

        /**
         * Each of checklist and text maps to the other, and no other type key has an entry.
         */
        val conversions: Map<String, String> = mapOf("checklist" to "text", "text" to "checklist")
    }
}
