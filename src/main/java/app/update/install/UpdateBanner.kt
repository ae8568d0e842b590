@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // LayoutWeightElement is internal

package app.update.install

import app.ui.notes.MenuItemLambda
import app.ui.notes.e
import notes.PairedFunction0
import app.ui.notes.SwitchedFunction0
import app.setup.ButtonLabel

import ui.theme.AppColors

import com.velvedor.app.update.Release


import a0.O2_2
import a0.O3_2
import a0.Q2_2

import androidx.compose.foundation.layout.LayoutWeightElement

import e0.a0_2

import e1.t_2

import app.widget.action.B0_2
import app.widget.action.J0_2

import kotlinx.coroutines.CoroutineScope

import q0.o_2

import geometry.D_2
import geometry.p_2

import z.b0_2
import z.q_2

class UpdateBanner(
    val release: Release?,
    val palette: AppColors,
    val progress: Float?,
    val onInstall: CoroutineScope,
    val onDismiss: UpdateInstaller,
    val installState: a0_2,
    val visibleState: a0_2,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Nothing is emitted when release is null; the result is always Unit.
     */
    override fun invoke(animatedScope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as e0.s_2
        val release = this.release
        if (release != null) {
            val version = release.version
            val emptyModifier = o_2.b
            val outerPadding = androidx.compose.foundation.layout.a_2.l(emptyModifier, 12f, 4f)
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            val filled = outerPadding.e(fillWidth)
            val clipped = J0_2.e(filled, I.e_2.a(16f))
            val background = androidx.compose.foundation.a_2.a(clipped, palette.background, D_2.a)
            val cardModifier = androidx.compose.foundation.layout.a_2.n(background, 16f, 6f, 6f, 6f)

            // Outer column: message row and optional progress bar
            val columnArrangement = z.i.c
            val startAlignment = q0.c_2.r
            val outerPolicy = q_2.a(columnArrangement, startAlignment, composer, 0)
            val outerHash = composer.T.hashCode()
            val outerLocals = composer.l()
            val outerModifier = q0.a_2.c(composer, cardModifier)
            val nodeFactory = P0.i.b
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            val setPolicy = P0.i.f
            e0.b_2.B(setPolicy, composer, outerPolicy)
            val setLocals = P0.i.e
            e0.b_2.B(setLocals, composer, outerLocals)
            val setHash = P0.i.g
            if (composer.S || composer.O() != outerHash) {
                m2.a_2.l(outerHash, composer, outerHash, setHash)
            }
            val setModifier = P0.i.d
            e0.b_2.B(setModifier, composer, outerModifier)

            // Row: texts, then the buttons
            val centerVertically = q0.c_2.p
            val rowPolicy = b0_2.a(z.i.a, centerVertically, composer, 48)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowModifier = q0.a_2.c(composer, emptyModifier)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            e0.b_2.B(setPolicy, composer, rowPolicy)
            e0.b_2.B(setLocals, composer, rowLocals)
            if (composer.S || composer.O() != rowHash) {
                m2.a_2.l(rowHash, composer, rowHash, setHash)
            }
            e0.b_2.B(setModifier, composer, rowModifier)

            // A weight of 1.0 passes this check, so the message is never raised.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill on gives the text column the row width left over after the
            // buttons.
            val weighted = androidx.compose.foundation.layout.a_2.m(LayoutWeightElement(1.0f, true), 0.0f, 4f, 1)

            // Inner column with the texts
            val textPolicy = q_2.a(columnArrangement, startAlignment, composer, 0)
            val textHash = composer.T.hashCode()
            val textLocals = composer.l()
            val textModifier = q0.a_2.c(composer, weighted)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            e0.b_2.B(setPolicy, composer, textPolicy)
            e0.b_2.B(setLocals, composer, textLocals)
            if (composer.S || composer.O() != textHash) {
                m2.a_2.l(textHash, composer, textHash, setHash)
            }
            e0.b_2.B(setModifier, composer, textModifier)

            val progress = this.progress
            // Order matters: failed beats confirm, and both beat progress, so a failed install
            // with progress 0.4 still shows the failure text.
            val text = when {
                (installState.value is FailedState) -> "The update didn’t install"

                (installState.value is ConfirmState) -> "Finish updating"

                progress != null -> "Getting version $version…"

                else -> "Version $version is ready"
            }
            O3_2.b(
                text, null, palette.onBackground, B0_2.t(14), t_2.l, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 199680, 0, 131026,
            )
            if (!release.notes.isBlank()) {
                composer.b0(-1991654130)
                O3_2.b(
                    release.notes, null, p_2.b(0.7f, palette.onBackground), B0_2.t(13), null, 0L, null, null, 0L, 0,
                    false, 2, 0, null, composer, 3072, 3072, 122866,
                )
            } else {
                composer.b0(-1614783122)
            }
            composer.p(false)
            composer.p(true)

            val emptyMarker = e0.n_2.a
            // Install and dismiss buttons show only while nothing is downloading; during a
            // download the progress bar takes their place.
            if (progress == null) {
                composer.b0(-1173644048)
                val installChanged = composer.h(onInstall) or composer.h(onDismiss)
                var installClick = composer.O()
                // A new click lambda is built only when onInstall or onDismiss changed or the slot
                // still holds the empty marker; otherwise the stored one is reused.
                if (installChanged || installClick == emptyMarker) {
                    installClick = PairedFunction0(10, onInstall, onDismiss)
                    composer.m0(installClick)
                }
                Q2_2.i(
                    installClick as () -> Any?, null, false, null, null, null,
                    m0.e_2.e(1154792690, ButtonLabel(palette, installState, 1), composer), composer, 805306368, 510,
                )
                val releaseChanged = composer.f(release)
                var dismissClick = composer.O()
                // Here the lambda is rebuilt only when release changes or the slot is empty.
                if (releaseChanged || dismissClick == emptyMarker) {
                    dismissClick = PairedFunction0(11, release, visibleState)
                    composer.m0(dismissClick)
                }
                Q2_2.e(
                    dismissClick as () -> Any?, null, false, null,
                    m0.e_2.e(914808402, MenuItemLambda(palette, 10), composer), composer, 196608, 30,
                )
            } else {
                composer.b0(-1176847464)
            }
            composer.p(false)
            composer.p(true)

            // The full-width bar with a track at 20 percent of the text color appears only while
            // progress is non-null.
            if (progress != null) {
                composer.b0(1781564816)
                val color = palette.onBackground
                val trackColor = p_2.b(0.2f, color)
                val barModifier = androidx.compose.foundation.layout.a_2.o(fillWidth, 0.0f, 4f, 10f, 6f, 1)
                val progressChanged = composer.f(progress)
                var progressValue = composer.O()
                // Keyed on the progress value, so each new value builds a fresh lambda for the
                // bar.
                if (progressChanged || progressValue == emptyMarker) {
                    progressValue = SwitchedFunction0(5, progress)
                    composer.m0(progressValue)
                }
                O2_2.b(progressValue as () -> Any?, barModifier, color, trackColor, 0, 0.0f, null, composer, 48)
            } else {
                composer.b0(1777899252)
            }
            composer.p(false)
            composer.p(true)
        }
        return Unit
    }
}
