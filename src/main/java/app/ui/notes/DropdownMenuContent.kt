package app.ui.notes

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import dictation.DictationManager
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.User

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
) : (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Any? {

    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int): Any? {
        // When the skip check reports nothing to do, the whole menu is skipped via skipToGroupEnd().
        if ((changed and 0x11) != 16 || !composer.skipping) {
            val editLabel = NoteScreen.takePhotoLabel
            // Each action is cached in the composer and rebuilt only when one of its checked
            // inputs changed or the slot holds Composer.Empty.
            val editChanged = composer.changedInstance(context) or composer.changedInstance(onEdit) or composer.changedInstance(app)
            var editAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (editChanged || editAction == empty) {
                editAction = TakePhotoAction(
                    menuExpanded,
                    context,
                    state,
                    onEdit,
                    app
                )
                composer.updateRememberedValue(editAction)
            }
            compose.material.MaterialMenu.dropdownMenuItem(
                editLabel,
                editAction as () -> Any?,
                null,
                NoteScreen.takePhotoIcon,
                false,
                null,
                null,
                composer,
                3078
            )
            val deleteLabel = NoteScreen.addImageLabel
            // Only onDelete is checked, so a new menuExpanded alone does not rebuild the cached
            // delete action.
            val deleteChanged = composer.changedInstance(onDelete)
            var deleteAction = composer.rememberedValue()
            if (deleteChanged || deleteAction == empty) {
                deleteAction = PickImageAction(
                    1,
                    onDelete,

                    menuExpanded
                )
                composer.updateRememberedValue(deleteAction)
            }
            compose.material.MaterialMenu.dropdownMenuItem(
                deleteLabel, deleteAction as () -> Any?, null, NoteScreen.addImageIcon, false, null, null, composer, 3078
            )

            // The share entry appears only for a non-null user with canDictate; each branch opens
            // its own group key, and both are closed by endReplaceGroup() below.
            if (user == null || !user.canDictate) {
                composer.startReplaceGroup(633762167)
            } else {
                composer.startReplaceGroup(-1918196050)
                val shareLabel = NoteScreen.dictateLabel
                val shareChanged = composer.changedInstance(context) or composer.changedInstance(repository) or composer.changedInstance(onShare)
                var shareAction = composer.rememberedValue()
                if (shareChanged || shareAction == empty) {
                    val holder = DictateAction(
                        menuExpanded,
                        context,
                        repository,

                        onShare,
                        1
                    )
                    composer.updateRememberedValue(holder)
                    shareAction = holder
                }
                compose.material.MaterialMenu.dropdownMenuItem(
                    shareLabel, shareAction as () -> Any?, null, NoteScreen.dictateIcon, false, null, null, composer, 3078
                )
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
