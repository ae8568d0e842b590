// The notes list under the name EditorCallback's last kind calls (nothing builds that kind): compile-only.
package app.ui.list

import androidx.compose.runtime.Composer
import com.velvedor.app.TackApp

object NoteListKt {
    fun noteList(app: TackApp, notes: ArrayList<Any?>, onSync: () -> Unit, onGotoSettings: () -> Unit, composer: Composer, changed: Int): Unit =
        throw UnsupportedOperationException("noteList: not in the build")
}
