/*
 * Writes each note's provider-built field map through updateFields, then runs one sync after all
 * the updates.
 */
package app.ui.notes2

import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note

suspend fun noteMapUploader(
    list: ArrayList<Note>,
    app: TackApp,
    mapProvider: (Note) -> Map<String, Any?>,
) {
    list.forEach {
        val map = mapProvider(it)
        app.database.updateFields(
            noteId = it.id,
            map = map,
        )
    }
    app.database.runSync()
}
