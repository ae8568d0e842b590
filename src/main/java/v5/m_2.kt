// kotlinx.serialization's JsonPrimitive builders (JsonElementKt), under their minified name.
package v5

import kotlinx.serialization.json.JsonPrimitive

object m_2 {
    @JvmStatic fun a(value: Boolean?) = JsonPrimitive(value)
}
