package app.ui.detail

import com.velvedor.app.TackApp
import e0.call

/** The note editor of the note [noteId] under the name ScreenLambda3's last kind restarts it by. */
object DetailScreen {
    @JvmStatic
    fun DetailContent(app: TackApp?, noteId: String?, onBack: Function0<*>?, composer: e0.s_2?, changed: Int) =
        composer!!.call { editor.NoteScreen(app!!, noteId, onBack = { onBack!!() }) }
}
