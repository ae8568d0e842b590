package v5

/** A JSON value (kotlinx.serialization's JsonElement), as the reminder patches type it. */
typealias D_2 = kotlinx.serialization.json.JsonElement
typealias l_2 = kotlinx.serialization.json.JsonElement

/** A JSON object of the map (kotlinx.serialization's JsonObject). */
@Suppress("UNCHECKED_CAST")
fun z_2(content: Map<*, *>) = kotlinx.serialization.json.JsonObject(content as Map<String, kotlinx.serialization.json.JsonElement>)
