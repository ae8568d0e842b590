/*
 * Builds the contents of a note's dropdown menu as a composable lambda that takes a ColumnScope, a
 * Composer and a change mask. Each run emits a take-photo item and an add-image item, plus a
 * dictate item when the user may dictate, each through MaterialMenu.dropdownMenuItem. The click
 * handlers are action objects built from the captured context, launchers, app, dictation manager
 * and shared states. The composer's remembered slots keep those objects, so recomposition reuses
 * them. Those slots are read in sequence, so the order of the rememberedValue calls must not
 * change between runs.
 */
package app.ui.notes

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import dictation.DictationManager
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.User

/**
 * All fields are fixed at construction. menuExpanded and photoUri are never read here; they are
 * only handed on to the action objects.
 */
internal class DropdownMenuContent(
    @JvmField val context: Context,

    @JvmField val camera: app.backpress.LauncherBridge,
    @JvmField val app: TackApp,

    @JvmField val picker: app.backpress.LauncherBridge,

    @JvmField val user: User?,

    @JvmField val dictation: DictationManager,

    @JvmField val microphone: app.backpress.LauncherBridge,

    @JvmField val menuExpanded: MutableState<Boolean>,
    @JvmField val photoUri: MutableState<Boolean>
) : (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Any? {

    /**
     * Returns Unit on every path. changed is tested only together with composer.skipping to decide
     * whether the body runs.
     */
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int): Any? {
        // When the skip check reports nothing to do, the whole menu is skipped via skipToGroupEnd().
        if ((changed and 0x11) != 16 || !composer.skipping) {
            val photoLabel = NoteScreen.takePhotoLabel
            // Each action is cached in the composer and rebuilt only when one of its checked
            // inputs changed or the slot holds Composer.Empty.
            val photoChanged = composer.changedInstance(context) or composer.changedInstance(camera) or composer.changedInstance(app)
            // Each rememberedValue() call reads the next slot in turn. Each read that finds a
            // stale value is followed by updateRememberedValue, which stores the replacement in
            // that same slot.
            var photoAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (photoChanged || photoAction == empty) {
                // menuExpanded and photoUri are passed in too, but a new instance of either does
                // not trigger a rebuild, because neither is among the checked inputs.
                photoAction = TakePhotoAction(
                    menuExpanded,
                    context,
                    photoUri,
                    camera,
                    app
                )
                composer.updateRememberedValue(photoAction)
            }
            // The cast assumes the slot holds the action stored above.
            compose.material.MaterialMenu.dropdownMenuItem(
                photoLabel,
                photoAction as () -> Any?,
                null,
                NoteScreen.takePhotoIcon,
                false,
                null,
                null,
                composer,
                3078
            )
            val pickLabel = NoteScreen.addImageLabel
            // Only picker is checked, so a new menuExpanded alone does not rebuild the cached
            // pick action.
            val pickChanged = composer.changedInstance(picker)
            var pickAction = composer.rememberedValue()
            if (pickChanged || pickAction == empty) {
                pickAction = PickImageAction(
                    1,
                    picker,

                    menuExpanded
                )
                composer.updateRememberedValue(pickAction)
            }
            compose.material.MaterialMenu.dropdownMenuItem(
                pickLabel, pickAction as () -> Any?, null, NoteScreen.addImageIcon, false, null, null, composer, 3078
            )

            // The dictate entry appears only for a non-null user with canDictate; each branch opens
            // its own group key, and both are closed by endReplaceGroup() below.
            if (user == null || !user.canDictate) {
                // An empty group still opens here, so the group structure matches the dictate
                // branch, which endReplaceGroup closes.
                composer.startReplaceGroup(633762167)
            } else {
                // A different key from the empty branch lets the composer replace the group's
                // contents when user or canDictate changes between recompositions.
                composer.startReplaceGroup(-1918196050)
                val dictateLabel = NoteScreen.dictateLabel
                val dictateChanged = composer.changedInstance(context) or composer.changedInstance(dictation) or composer.changedInstance(microphone)
                var dictateAction = composer.rememberedValue()
                if (dictateChanged || dictateAction == empty) {
                    val holder = DictateAction(
                        menuExpanded,
                        context,
                        dictation,

                        microphone,
                        1
                    )
                    composer.updateRememberedValue(holder)
                    // The local variable gets the new holder so the item below uses the fresh
                    // action in this same pass.
                    dictateAction = holder
                }
                compose.material.MaterialMenu.dropdownMenuItem(
                    dictateLabel, dictateAction as () -> Any?, null, NoteScreen.dictateIcon, false, null, null, composer, 3078
                )
            }
            composer.endReplaceGroup()
        } else {
            // No field is read, and the items and actions emitted earlier are left as they were.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
