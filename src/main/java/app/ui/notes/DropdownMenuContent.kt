package app.ui.notes

import android.content.Context
import dictation.DictationManager
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.User
import e0.MutableState

internal class DropdownMenuContent(
    @JvmField val context: Context,

    @JvmField val onEdit: app.backpress.LauncherBridge,
    @JvmField val app: TackApp,

    @JvmField val onDelete: app.backpress.LauncherBridge,

    @JvmField val user: User?,

    @JvmField val repository: DictationManager,

    @JvmField val onShare: app.backpress.LauncherBridge,

    @JvmField val menuExpanded: MutableState<Boolean>,
    @JvmField val state: MutableState<Boolean>
) : (z.t_2, e0.s_2, Int) -> Any? {

    override fun invoke(scope: z.t_2, composer: e0.s_2, changed: Int): Any? {
        // When R reports nothing to do, the whole menu is skipped via U().
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            val editLabel = NoteScreen.editLabel
            // Each action is cached in the composer and rebuilt only when one of its checked
            // inputs changed or the slot holds e0.n_2.a.
            val editChanged = composer.h(context) or composer.h(onEdit) or composer.h(app)
            var editAction = composer.O()
            val empty = e0.n_2.a
            if (editChanged || editAction == empty) {
                editAction = RecurrenceReminderActionHolder(
                    menuExpanded,
                    context,
                    state,
                    onEdit,
                    app
                )
                composer.m0(editAction)
            }
            a0.u_2.b(
                editLabel,
                editAction as () -> Any?,
                null,
                NoteScreen.editIcon,
                false,
                null,
                null,
                composer,
                3078
            )
            val deleteLabel = NoteScreen.deleteLabel
            // Only onDelete is checked, so a new menuExpanded alone does not rebuild the cached
            // delete action.
            val deleteChanged = composer.h(onDelete)
            var deleteAction = composer.O()
            if (deleteChanged || deleteAction == empty) {
                deleteAction = DeleteAction(
                    1,
                    onDelete,

                    menuExpanded
                )
                composer.m0(deleteAction)
            }
            a0.u_2.b(
                deleteLabel, deleteAction as () -> Any?, null, NoteScreen.deleteIcon, false, null, null, composer, 3078
            )

            // The share entry appears only for a non-null user with canDictate; each branch opens
            // its own group key, and both are closed by p(false) below.
            if (user == null || !user.canDictate) {
                composer.b0(633762167)
            } else {
                composer.b0(-1918196050)
                val shareLabel = NoteScreen.shareLabel
                val shareChanged = composer.h(context) or composer.h(repository) or composer.h(onShare)
                var shareAction = composer.O()
                if (shareChanged || shareAction == empty) {
                    val holder = CaptureHolder(
                        menuExpanded,
                        context,
                        repository,

                        onShare,
                        1
                    )
                    composer.m0(holder)
                    shareAction = holder
                }
                a0.u_2.b(
                    shareLabel, shareAction as () -> Any?, null, NoteScreen.shareIcon, false, null, null, composer, 3078
                )
            }
            composer.p(false)
        } else {
            composer.U()
        }
        return Unit
    }
}
