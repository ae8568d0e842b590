package app.ui.notes

import androidx.compose.runtime.MutableState
import compose.composable
import ui.theme.AppColors

/** A text field's supporting text (kind 4, NoteToolbarContent's: the share field's): the message [state] holds in the error colour, else the invite hint, muted. */
@Suppress("UNCHECKED_CAST")
fun SupportingTextLambda(colors: AppColors, state: MutableState<String?>, kind: Int) =
    composable(NoteToolbarContent(colors, state as MutableState<Any?>, kind) as Function2<Any?, Any?, Any?>)
