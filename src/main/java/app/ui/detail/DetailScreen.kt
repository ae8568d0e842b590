package app.ui.detail

import androidx.compose.runtime.Composer
import com.velvedor.app.TackApp
import compose.call

/** The note editor of the note [noteId] under the name ScreenLambda3's last kind restarts it by. */
object DetailScreen {
    @JvmStatic
    fun DetailContent(app: TackApp?, noteId: String?, onBack: Function0<*>?, composer: Composer?, changed: Int) =
        composer!!.call { editor.NoteScreen(app!!, noteId, onBack = { onBack!!() }) }
}
