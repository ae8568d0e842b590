package network.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The one Json for the API, the session store and the local note rows: unknown keys are skipped, a
 * null or unknown value for a field with a default takes the default, and nulls are left out.
 */
object ApiJson {
    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        explicitNulls = false
    }

    fun <T> encode(serializer: KSerializer<T>, value: T): String = json.encodeToString(serializer, value)

    fun asConverterFactory(contentType: MediaType): Converter.Factory = json.asConverterFactory(contentType)
}
