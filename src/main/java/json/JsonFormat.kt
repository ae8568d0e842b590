package json

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** A Json as Java code reads it: decode(text, serializer). */
class JsonFormat(val json: Json) {
    fun <T> decode(text: String, serializer: DeserializationStrategy<T>): T = json.decodeFromString(serializer, text)
}
