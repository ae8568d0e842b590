package v5

import kotlinx.serialization.json.JsonPrimitive

/** kotlinx.serialization's JsonPrimitive builders. */
object m_2 {
    @JvmStatic fun a(value: Boolean?) = JsonPrimitive(value)

    @JvmStatic fun c(value: String?) = JsonPrimitive(value)
}
