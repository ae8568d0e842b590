package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

/**
 * Only id is required; missing text, checked or indent decode to defaults.
 */
@Serializable
data class ChecklistItem(
    val id: String,
    val text: String = "",
    @JvmField
    val checked: Boolean = false,
    val indent: Int = 0,
) {
    /** The files' default-mask form: mask bit 1 leaves the text empty, bit 3 the indent 0; checked starts false. */
    constructor(indent: Int, mask: Int, id: String, text: String?) :
        this(id, if (mask and 2 != 0) "" else text.orEmpty(), false, if (mask and 8 != 0) 0 else indent)

    companion object {
        /** copy in the files' default-mask form: mask bits 1 and 3 keep the item's text and indent (id is kept). */
        @JvmStatic
        fun copy(item: ChecklistItem, text: String?, checked: Boolean, indent: Int, mask: Int) = item.copy(
            text = if (mask and 2 != 0) item.text else text.orEmpty(), checked = if (mask and 4 != 0) item.checked else checked,
            indent = if (mask and 8 != 0) item.indent else indent,
        )

        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(item: ChecklistItem, text: String?, checked: Boolean, indent: Int, mask: Int) = copy(item, text, checked, indent, mask)
    }
}
