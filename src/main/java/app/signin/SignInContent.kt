package app.signin

import compose.text.keyboardOptions
import compose.material.MaterialTextField
import compose.material.MaterialText
import compose.material.TypographyStyles
import compose.material.MaterialLocals
import app.ui.notes.StateSetterLambda
import com.velvedor.app.data.remote.MergeRequired
import e0.MutableState
import e0.s_2
import ui.theme.AppColors

class SignInContent(
    private val mergeRequired: MergeRequired,
    private val accountState: AppColors,
    private val showJoinNote: Boolean,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val statusMessage: MutableState<String?>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as s_2
        val flags = o2 as Int
        // If R returns false, nothing below is emitted and U is called instead.
        if (composer.R(flags and 1, flags and 3 != 2)) {
            // The same 12f spacing feeds the column arrangement and both field weights.
            val gap = 12f
            val columnMeasurePolicy = z.q_2.a(z.i.g(gap), androidx.compose.ui.Alignment.Start, composer, 6)
            val compositeKeyHash = composer.T.hashCode()
            val compositionLocalMap = composer.l()
            val modifier1 = compose.ui.ComposedModifiers.materializeModifier(composer, androidx.compose.ui.Modifier)
            val layoutNodeFactory = P0.i.b
            // Emit the column's layout node and set its policy, locals and modifier
            composer.f0()
            if (composer.S) {
                composer.k(layoutNodeFactory)
            } else {
                composer.p0()
            }
            e0.b_2.B(P0.i.f, composer, columnMeasurePolicy)
            e0.b_2.B(P0.i.e, composer, compositionLocalMap)
            val blockFunc = P0.i.g
            if (composer.S || composer.O() != compositeKeyHash) {
                m2.a_2.l(compositeKeyHash, composer, compositeKeyHash, blockFunc)
            }
            e0.b_2.B(P0.i.d, composer, modifier1)
            // The message names the existing account's email, so mergeRequired.email is expected
            // to be set.
            val mergeMessage = "There’s already a Tack Notes account for " + mergeRequired.email +
                ". Join Google to it, and signing in with either opens the same notes."
            val theme1 = composer.j(MaterialLocals.typography) as TypographyStyles
            val textStyle = theme1.bodyMedium
            val infoColor = accountState.secondaryText
            MaterialText.text(
                mergeMessage, null, infoColor, 0L, null, 0L,
                null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530
            )
            // The email field appears only with showJoinNote. Each b0 in this function is matched
            // by exactly one p(false), whichever branch runs.
            if (showJoinNote) {
                composer.b0(-851365846)
                val emailValue = emailState.value
                val emailKeyboard = f1.r_2()
                val emailFieldWeight = I.e_2.a(gap)
                val emailModifier = androidx.compose.foundation.layout.c_2.a
                // The setter is built only when O() yields the sentinel, then passed to m0.
                // Otherwise the cast below assumes O() returns a (String) -> Unit.
                var cursorBrush = composer.O()
                val composerSentinel = e0.n_2.a
                if (cursorBrush === composerSentinel) {
                    cursorBrush = StateSetterLambda(emailState as MutableState<Any?>, 15)
                    composer.m0(cursorBrush)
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
                composer.b0(-865327874)
            }
            composer.p(false)
            // Shown only when the merged account has a password, which matches
            // submitSignInCoroutine sending a password only in that case.
            if (mergeRequired.account.twoFactor) {
                composer.b0(-851012632)
                val passwordValue = passwordState.value
                val passwordKeyboard = keyboardOptions(0, 8, 0, 0x7B)
                val passwordFieldWeight = I.e_2.a(gap)
                val passwordModifier = androidx.compose.foundation.layout.c_2.a
                var desc = composer.O()
                val composerSentinel = e0.n_2.a
                if (desc === composerSentinel) {
                    desc = StateSetterLambda(passwordState as MutableState<Any?>, 16)
                    composer.m0(desc)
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
                composer.p(false)
            } else {
                composer.b0(-865327874)
                composer.p(false)
            }
            val statusValue = statusMessage.value
            // A null status emits an empty group. Any other value is drawn in the error colour.
            if (statusValue == null) {
                composer.b0(-850627055)
                composer.p(false)
            } else {
                composer.b0(-850627054)
                val statusError = accountState.errorText
                val theme2 = composer.j(MaterialLocals.typography) as TypographyStyles
                val statusTextStyle = theme2.bodyMedium
                MaterialText.text(
                    statusValue, null, statusError, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, statusTextStyle, composer, 0, 0, 65530
                )
                composer.p(false)
            }
            composer.p(true)
        } else {
            composer.U()
        }
        return Unit
    }
}
