/*
 * Composes a merge prompt as one column with 12 dp spacing: a message naming mergeRequired.email,
 * an optional field bound to emailState, an optional field bound to passwordState, and an optional
 * status line. The column node is built by hand on the Composer, and each optional piece sits in
 * its own replace group so the slot table keeps the same shape whichever pieces appear. It runs as
 * a two-argument lambda taking the Composer and the change flags, and it reads showJoinNote, the
 * account's twoFactor setting and the status state on every composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class) // Composer.consume, compoundKeyHash

package app.signin

import compose.text.keyboardOptions
import compose.material.MaterialTextField
import compose.material.MaterialText
import compose.material.TypographyStyles
import compose.material.MaterialLocals
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.notes.StateSetterLambda
import com.velvedor.app.data.remote.MergeRequired
import compose.foundation.layout.ColumnMeasurePolicy
import compose.ui.ComposeUiNodes

import ui.theme.AppColors

/**
 * accountState is an AppColors and only supplies colours: secondaryText for the message and
 * errorText for the status line.
 */
class SignInContent(
    private val mergeRequired: MergeRequired,
    private val accountState: AppColors,
    private val showJoinNote: Boolean,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val statusMessage: MutableState<String?>,
) : Function2<Any?, Any?, Any?> {
    /**
     * The skip check looks only at the low two bits: flags 2 gives 2 and may skip when the
     * composer is skipping, while 0, 1 or 3 always compose.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val flags = o2 as Int
        // If the skip check returns false, nothing below is emitted and skipToGroupEnd is called instead.
        if (flags and 3 != 2 || !composer.skipping) {
            // gap sets both the column spacing and the corner radius of both fields, so changing
            // it moves both: 12f gives 12.dp for each.
            val gap = 12f
            val columnMeasurePolicy = ColumnMeasurePolicy.of(Arrangement.spacedBy(gap.dp), androidx.compose.ui.Alignment.Start, composer, 6)
            val compositeKeyHash = composer.compoundKeyHash.hashCode()
            val compositionLocalMap = composer.currentCompositionLocalMap
            val materialized = compose.ui.ComposedModifiers.materializeModifier(composer, androidx.compose.ui.Modifier)
            val layoutNodeFactory = ComposeUiNodes.Constructor
            // Emit the column's layout node and set its policy, locals and modifier
            composer.startReusableNode()
            // The factory is used only when inserting; on recomposition, useNode reuses the node
            // already in the tree.
            if (composer.inserting) {
                composer.createNode(layoutNodeFactory)
            } else {
                composer.useNode()
            }
            compose.RuntimeCalls.set(ComposeUiNodes.SetMeasurePolicy, composer, columnMeasurePolicy)
            compose.RuntimeCalls.set(ComposeUiNodes.SetResolvedCompositionLocals, composer, compositionLocalMap)
            val blockFunc = ComposeUiNodes.SetCompositeKeyHash
            // The key hash is written on first insertion, or later only when it differs from the
            // remembered one; with an unchanged hash the write is skipped.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                compose.NodeUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, blockFunc)
            }
            compose.RuntimeCalls.set(ComposeUiNodes.SetModifier, composer, materialized)
            val mergeMessage = "There’s already a Tack Notes account for " + mergeRequired.email +
                ". Join Google to it, and signing in with either opens the same notes."
            // Typography comes from a composition local; bodyMedium styles the message here and
            // the status line again below.
            val typography = composer.consume(MaterialLocals.typography) as TypographyStyles
            val textStyle = typography.bodyMedium
            val infoColor = accountState.secondaryText
            MaterialText.text(
                mergeMessage, null, infoColor, 0L, null, 0L,
                null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530
            )
            // The email field appears only with showJoinNote. Each startReplaceGroup in this function is matched
            // by exactly one endReplaceGroup(), whichever branch runs.
            if (showJoinNote) {
                composer.startReplaceGroup(-851365846)
                val emailValue = emailState.value
                // emailKeyboard holds a PasswordVisualTransformation, not keyboard options, and
                // goes in the argument slot where the second field passes null; the second field
                // puts its keyboard options one slot later.
                val emailKeyboard = androidx.compose.ui.text.input.PasswordVisualTransformation()
                val emailFieldWeight = RoundedCornerShape(gap.dp)
                val emailModifier = Modifier.fillMaxWidth()
                // The setter is built only when rememberedValue() yields the sentinel, then passed to updateRememberedValue.
                // Otherwise the cast below assumes rememberedValue() returns a (String) -> Unit.
                var cursorBrush = composer.rememberedValue()
                val composerSentinel = Composer.Empty
                if (cursorBrush === composerSentinel) {
                    // The remembered setter wraps emailState with 15; the second field's setter
                    // wraps passwordState with 16 instead.
                    cursorBrush = StateSetterLambda(emailState as MutableState<Any?>, 15)
                    composer.updateRememberedValue(cursorBrush)
                }
                MaterialTextField.outlinedTextField(
                    emailValue,
                    cursorBrush as (String) -> Unit,
                    emailModifier,
                    false,
                    null,
                    SignInLabels.joinField,
                    null,
                    null,
                    false,
                    emailKeyboard,
                    null,
                    null,
                    true,
                    0, 0,
                    emailFieldWeight,
                    null,
                    composer,
                    1573296,
                    12582912,
                    6143928
                )
            } else {
                composer.startReplaceGroup(-865327874)
            }
            composer.endReplaceGroup()
            // Shown only when the merge account has twoFactor set; keeping its remembered setter
            // inside its own group stops it from sharing a slot with the email setter.
            if (mergeRequired.account.twoFactor) {
                composer.startReplaceGroup(-851012632)
                val passwordValue = passwordState.value
                val passwordKeyboard = keyboardOptions(0, 8, 0, 0x7B)
                val passwordFieldWeight = RoundedCornerShape(gap.dp)
                val passwordModifier = Modifier.fillMaxWidth()
                var desc = composer.rememberedValue()
                val composerSentinel = Composer.Empty
                if (desc === composerSentinel) {
                    desc = StateSetterLambda(passwordState as MutableState<Any?>, 16)
                    composer.updateRememberedValue(desc)
                }
                MaterialTextField.outlinedTextField(
                    passwordValue,
                    desc as (String) -> Unit,
                    passwordModifier,
                    false,
                    null,
                    SignInLabels.accountField,
                    null,
                    null,
                    false,
                    null,
                    passwordKeyboard,
                    null,
                    true,
                    0, 0,
                    passwordFieldWeight,
                    null,
                    composer,
                    1573296,
                    12779520,
                    6127544
                )
                composer.endReplaceGroup()
            } else {
                // An empty group keeps one start matched by one end when the second field is
                // hidden.
                composer.startReplaceGroup(-865327874)
                composer.endReplaceGroup()
            }
            // A null status emits only an empty group, and a non-null one is drawn in errorText
            // colour with bodyMedium; the two branches use different group keys, so switching
            // between them replaces the group instead of reusing its slots.
            val statusValue = statusMessage.value
            if (statusValue == null) {
                composer.startReplaceGroup(-850627055)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-850627054)
                val statusError = accountState.errorText
                val statusTypography = composer.consume(MaterialLocals.typography) as TypographyStyles
                val statusTextStyle = statusTypography.bodyMedium
                MaterialText.text(
                    statusValue, null, statusError, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, statusTextStyle, composer, 0, 0, 65530
                )
                composer.endReplaceGroup()
            }
            // Closes the node opened by startReusableNode; everything emitted above becomes the
            // column's children in order: message, email field, second field, status.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
