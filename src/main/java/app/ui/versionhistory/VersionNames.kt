// The version card's names for a NoteVersion's fields, its raw checklist items and a state's value.
package app.ui.versionhistory

import androidx.compose.runtime.State
import com.velvedor.app.data.remote.NoteVersion
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

val JsonElement.text: String get() = jsonObject["text"]?.jsonPrimitive?.content.orEmpty()
val JsonElement.checked: Boolean get() = jsonObject["checked"]?.jsonPrimitive?.booleanOrNull ?: false
val JsonElement.indent: Int get() = jsonObject["indent"]?.jsonPrimitive?.intOrNull ?: 0
fun <T> State<T>.getValue(): T = value
