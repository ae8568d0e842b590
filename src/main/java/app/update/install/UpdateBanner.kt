/*
 * Renders an update banner as a composable function object. It builds a rounded, padded card
 * holding a row with the message texts and action buttons, and a progress bar below while progress
 * is non-null. Layout nodes are emitted directly through the Composer. Each node is opened with
 * startReusableNode, given its measure policy, locals, key hash and modifier, and closed with
 * endNode, so opens and closes must stay balanced and nested: outer column, row, text column.
 * Conditional parts sit in keyed replace groups, and click handlers and the progress provider are
 * cached in remembered slots that are rebuilt only when their inputs change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // LayoutWeightElement is internal
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class) // Composer.compoundKeyHash

package app.update.install

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.notes.MenuItemLambda
import compose.foundation.layout.ColumnMeasurePolicy
import compose.foundation.layout.RowMeasurePolicy
import compose.ui.ComposeUiNodes
import notes.PairedFunction0
import app.ui.notes.SwitchedFunction0
import app.setup.ButtonLabel

import ui.theme.AppColors

import com.velvedor.app.update.Release


import compose.material.ProgressIndicators
import compose.material.MaterialText
import compose.material.MaterialButtons

import androidx.compose.foundation.layout.LayoutWeightElement


import androidx.compose.ui.text.font.FontWeight

import app.widget.action.TextCalls
import app.widget.action.DrawCalls

import kotlinx.coroutines.CoroutineScope


import geometry.Graphics
import geometry.BoxedColor


/**
 * installState picks the message text and feeds the install button label; progress switches
 * between the buttons and the progress bar; visibleState is captured by the dismiss handler.
 */
class UpdateBanner(
    val release: Release?,
    val palette: AppColors,
    val progress: Float?,
    val onInstall: CoroutineScope,
    val onDismiss: UpdateInstaller,
    val installState: MutableState<Any?>,
    val visibleState: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Nothing is emitted when release is null; the result is always Unit.
     */
    override fun invoke(animatedScope: Any?, composerArg: Any?, changed: Any?): Any? {
        // The Composer arrives as the second argument; the first and third arguments are never
        // read.
        val composer = composerArg as Composer
        val release = this.release
        if (release != null) {
            val version = release.version
            val emptyModifier = androidx.compose.ui.Modifier
            val outerPadding = emptyModifier.padding(horizontal = 12.dp, vertical = 4.dp)
            val fillWidth = Modifier.fillMaxWidth()
            val filled = outerPadding.then(fillWidth)
            // Modifier order sets the look: the outer margin and full width come first, then the
            // 16dp rounded clip so the background fills only that shape, then inner padding of
            // 16dp at the start and 6dp on the other sides.
            val clipped = DrawCalls.clip(filled, RoundedCornerShape(16.dp))
            val background = clipped.background(palette.background, Graphics.RectangleShape)
            val cardModifier = background.padding(16.dp, 6.dp, 6.dp, 6.dp)

            // Outer column: message row and optional progress bar
            val columnArrangement = Arrangement.Top
            val startAlignment = androidx.compose.ui.Alignment.Start
            val outerPolicy = ColumnMeasurePolicy.of(columnArrangement, startAlignment, composer, 0)
            val outerHash = composer.compoundKeyHash.hashCode()
            val outerLocals = composer.currentCompositionLocalMap
            val outerModifier = compose.ui.ComposedModifiers.materializeModifier(composer, cardModifier)
            val nodeFactory = ComposeUiNodes.Constructor
            composer.startReusableNode()
            // On first composition a fresh node is made from the factory; on recomposition the
            // node already in this slot is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = ComposeUiNodes.SetMeasurePolicy
            compose.RuntimeCalls.set(setPolicy, composer, outerPolicy)
            val setLocals = ComposeUiNodes.SetResolvedCompositionLocals
            compose.RuntimeCalls.set(setLocals, composer, outerLocals)
            val setHash = ComposeUiNodes.SetCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // one, which skips a redundant node update.
            if (composer.inserting || composer.rememberedValue() != outerHash) {
                compose.NodeUpdates.setCompositeKeyHash(outerHash, composer, outerHash, setHash)
            }
            val setModifier = ComposeUiNodes.SetModifier
            compose.RuntimeCalls.set(setModifier, composer, outerModifier)

            // Row: texts, then the buttons
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            // The row centers its children vertically; they are the text column and, when progress
            // is null, the two buttons.
            val rowPolicy = RowMeasurePolicy.of(Arrangement.Start, centerVertically, composer, 48)
            val rowHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = compose.ui.ComposedModifiers.materializeModifier(composer, emptyModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            compose.RuntimeCalls.set(setPolicy, composer, rowPolicy)
            compose.RuntimeCalls.set(setLocals, composer, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                compose.NodeUpdates.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
            }
            compose.RuntimeCalls.set(setModifier, composer, rowModifier)

            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill makes the text column take all the row width left after the
            // buttons, so the buttons keep their own size.
            val weighted = LayoutWeightElement(1.0f, true).padding(vertical = 4.dp)

            // Inner column with the texts
            val textPolicy = ColumnMeasurePolicy.of(columnArrangement, startAlignment, composer, 0)
            val textHash = composer.compoundKeyHash.hashCode()
            val textLocals = composer.currentCompositionLocalMap
            val textModifier = compose.ui.ComposedModifiers.materializeModifier(composer, weighted)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            compose.RuntimeCalls.set(setPolicy, composer, textPolicy)
            compose.RuntimeCalls.set(setLocals, composer, textLocals)
            if (composer.inserting || composer.rememberedValue() != textHash) {
                compose.NodeUpdates.setCompositeKeyHash(textHash, composer, textHash, setHash)
            }
            compose.RuntimeCalls.set(setModifier, composer, textModifier)

            val progress = this.progress
            // Install state takes priority over progress: a failed or confirm state shows its own
            // message even while progress is set. E.g. with version 2.1, progress 0.4 and neither
            // state, the text reads "Getting version 2.1…".
            val text = when {
                (installState.value is FailedState) -> "The update didn’t install"

                (installState.value is ConfirmState) -> "Finish updating"

                progress != null -> "Getting version $version…"

                else -> "Version $version is ready"
            }
            MaterialText.text(
                text, null, palette.onBackground, TextCalls.sp(14), FontWeight.Medium, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 199680, 0, 131026,
            )
            // Notes appear as a dimmer second line (13sp at 70% alpha) only when they contain
            // non-whitespace text. Each branch opens a replace group with its own key, so
            // switching branches replaces the slot contents.
            if (!release.notes.isBlank()) {
                composer.startReplaceGroup(-1991654130)
                MaterialText.text(
                    release.notes, null, BoxedColor.withAlpha(0.7f, palette.onBackground), TextCalls.sp(13), null, 0L, null, null, 0L, 0,
                    false, 2, 0, null, composer, 3072, 3072, 122866,
                )
            } else {
                composer.startReplaceGroup(-1614783122)
            }
            composer.endReplaceGroup()
            // Closes the text column; the buttons that follow become children of the row.
            composer.endNode()

            val emptyMarker = Composer.Empty
            if (progress == null) {
                composer.startReplaceGroup(-1173644048)
                // changedInstance compares by identity, so the handler is rebuilt only when
                // onInstall or onDismiss is a different object. On first composition the slot
                // holds Composer.Empty, so the handler is created then.
                val installChanged = composer.changedInstance(onInstall) or composer.changedInstance(onDismiss)
                var installClick = composer.rememberedValue()
                if (installChanged || installClick == emptyMarker) {
                    installClick = PairedFunction0(10, onInstall, onDismiss)
                    composer.updateRememberedValue(installClick)
                }
                // The label is given installState, so it can follow the install state without the
                // click handler being rebuilt.
                MaterialButtons.textButton(
                    installClick as () -> Any?, null, false, null, null, null,
                    compose.ContentLambdas.remember(1154792690, ButtonLabel(palette, installState, 1), composer), composer, 805306368, 510,
                )
                // changed compares by equality, so a new but equal Release keeps the cached
                // dismiss handler.
                val releaseChanged = composer.changed(release)
                var dismissClick = composer.rememberedValue()
                if (releaseChanged || dismissClick == emptyMarker) {
                    dismissClick = PairedFunction0(11, release, visibleState)
                    composer.updateRememberedValue(dismissClick)
                }
                MaterialButtons.iconButton(
                    dismissClick as () -> Any?, null, false, null,
                    compose.ContentLambdas.remember(914808402, MenuItemLambda(palette, 10), composer), composer, 196608, 30,
                )
            } else {
                composer.startReplaceGroup(-1176847464)
            }
            composer.endReplaceGroup()
            // Closes the row; the progress bar that follows is a child of the outer column, below
            // the row.
            composer.endNode()

            if (progress != null) {
                composer.startReplaceGroup(1781564816)
                val color = palette.onBackground
                val trackColor = BoxedColor.withAlpha(0.2f, color)
                // Starts from a bare fillMaxWidth rather than the card modifier, so only the bar's
                // own padding applies inside the card's padding.
                val barModifier = fillWidth.padding(top = 4.dp, end = 10.dp, bottom = 6.dp)
                // The float is compared by value, so the provider is recreated whenever progress
                // changes, e.g. from 0.40 to 0.41.
                val progressChanged = composer.changed(progress)
                var progressValue = composer.rememberedValue()
                if (progressChanged || progressValue == emptyMarker) {
                    progressValue = SwitchedFunction0(5, progress)
                    composer.updateRememberedValue(progressValue)
                }
                ProgressIndicators.linearProgressIndicator(progressValue as () -> Any?, barModifier, color, trackColor, 0, 0.0f, null, composer, 48)
            } else {
                composer.startReplaceGroup(1777899252)
            }
            composer.endReplaceGroup()
            // Closes the outer column, which balances the last open startReusableNode.
            composer.endNode()
        }
        return Unit
    }
}
