package json

import kotlinx.serialization.json.JsonPrimitive

/** JsonPrimitive of a Boolean or a String, where the minifier merged them. */
object TextCapitalizer {
    @JvmStatic fun ofBoolean(value: Boolean?) = JsonPrimitive(value)
    @JvmStatic fun ofString(value: String?) = JsonPrimitive(value)
}
