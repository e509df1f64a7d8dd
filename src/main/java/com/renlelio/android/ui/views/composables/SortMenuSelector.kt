/*
 * Draws a bordered box whose width is set by fixedWidth and that shows the selected entry of items
 * next to an icon, with a dropdown below it. Two remembered values are shared by the box, its
 * toggle action and every menu entry: an expanded state that sets the menu's visibility, and a
 * selected index that starts at initSelectedIndex. Clicking the box runs SortMenuToggleAction with
 * both values and itemSelected. Picking an entry runs SortMenuItemClickAction with its index,
 * itemSelected, the selection and the expanded state. Dismissing runs DialogVisibilityAction on
 * the expanded state, and SortMenuRestartLambda is registered last so the call can be replayed.
 */
package com.renlelio.android.ui.views.composables

import app.review.compose.DialogVisibilityAction
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.F0_2
import androidx.compose.runtime.M0_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.MutableState as d0_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.p0_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle as E_2
import com.renlelio.android.R
import resources.DimensionResources
import drawable.DrawableResources
import errors.ComposeErrors
import lambdas.ThreeArgFunction
import node.NodeUpdates
import app.compose.AppTheme
import app.compose.withColor

fun showSortMenu(
	items: List<String>,
	iconId: Int,
	initSelectedIndex: Int,
	modifier: Modifier?,
	drawDisabledFirst: Boolean,
	hideIconOnSelect: Boolean,
	fixedWidth: Float,
	itemSelected: (Int) -> Unit,
	composer: Composer,
	changed: Int,
	default: Int
) {
	// These are copied into vars so the default mask can override them, and the resolved values
	// are the ones later handed to the restart lambda.
	var drawDisabledFirst = drawDisabledFirst
	var hideIconOnSelect = hideIconOnSelect
	val composerImpl: ComposerImpl = composer.startRestartGroup(-296849357)
	val emptyModifier = Modifier
	val resolvedModifier: Modifier?
	if ((default and 8) != 0) {
		resolvedModifier = emptyModifier
	} else {
		resolvedModifier = modifier
	}
	if ((default and 0x10) != 0) {
		drawDisabledFirst = false
	}
	if ((default and 0x20) != 0) {
		hideIconOnSelect = false
	}

	// Remembered expanded state of the dropdown
	composerImpl.I(612208177)
	// A new object is created only when this read returns Composer.Empty, so the same expanded
	// state survives recompositions.
	var expandedValue = composerImpl.f()
	val empty = Composer.Empty
	if (expandedValue === empty) {
		expandedValue = M0_2.e(false, V0_2.a)
		composerImpl.B(expandedValue)
	}
	val expanded = expandedValue as d0_2
	composerImpl.U(false)

	// Remembered index of the selected item
	composerImpl.I(612211663)
	var selectedValue = composerImpl.f()
	if (selectedValue === empty) {
		// initSelectedIndex is read only while the slot is empty, so passing a different value
		// later does not move the selection.
		selectedValue = F0_2.a(initSelectedIndex)
		composerImpl.B(selectedValue)
	}
	val selectedIndex = selectedValue as a0_2
	composerImpl.U(false)

	// fixedWidth is the fraction given to fillMaxWidth, and the theme's small spacing is added
	// above the box.
	val paddedModifier = resolvedModifier.fillMaxWidth(fixedWidth).padding(top = AppTheme.spacing(composerImpl).smallSpacing)
	val borderWidth = DimensionResources.dimensionResource(R.dimen.sort_view_border_width, composerImpl)
	val borderColor: Long
	// hideIconOnSelect is used here only to choose between the alternative and the regular dark
	// outline colour.
	if (hideIconOnSelect) {
		composerImpl.I(612223760)
		borderColor = AppTheme.colors(composerImpl).alternativeDarkoutline
	} else {
		composerImpl.I(612225065)
		borderColor = AppTheme.colors(composerImpl).darkoutline
	}
	composerImpl.U(false)
	val borderStroke = androidx.compose.foundation.g_2.a(borderWidth, borderColor)
	val shape = p0_2.a
	val brush = borderStroke.b
	val borderedModifier = androidx.compose.foundation.b_2.b(
		androidx.compose.foundation.e_2.b(borderStroke.a, paddedModifier, brush, shape),
		AppTheme.colors(composerImpl).alternativeOverlayBackground,
		shape
	)

	// Click handler is recreated only when the selection callback changes
	composerImpl.I(612229765)
	// The three bits at 0x1c00000 describe itemSelected. With changed 0x800000 the action is
	// always rebuilt. With changed 0, the xor gives 0xc00000, which is above 0x800000, so H
	// decides. With changed 0x400000 the xor gives exactly 0x800000, so an existing action is
	// kept.
	val onClickChanged = (((changed and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.H(itemSelected)) || (changed and 0xc00000) == 8388608
	var clickValue = composerImpl.f()
	if (onClickChanged || clickValue === empty) {
		clickValue = SortMenuToggleAction(selectedIndex, expanded, itemSelected)
		composerImpl.B(clickValue)
	}
	val onBoxClick = clickValue as Function0<Unit>
	composerImpl.U(false)

	val clickableModifier = ClickableKt.c(borderedModifier, false, null, null, onBoxClick, 7)
	val measurePolicy = BoxKt.e(androidx.compose.ui.c_2.a_2.a, false)
	val compositeKeyHash = composerImpl.P
	val localMap = composerImpl.Q()
	val materializedModifier = ComposedModifierKt.c(composerImpl, clickableModifier)
	val constructor = ComposeUiNode.Companion.b
	// An applier of any other type goes to ComposeErrors.invalidApplier before the node is
	// started.
	if (composerImpl.a !is androidx.compose.runtime.e_2<*>) {
		ComposeErrors.invalidApplier()
	}
	composerImpl.q()
	if (composerImpl.O) {
		composerImpl.t(constructor)
	} else {
		composerImpl.y()
	}
	// The measure policy, local map and materialized clickable modifier are each set through
	// Updater.b with their ComposeUiNode setter. The key hash between them is pushed only when O
	// is set or f returns a different hash.
	Updater.b(composerImpl, measurePolicy, ComposeUiNode.Companion.f)
	Updater.b(composerImpl, localMap, ComposeUiNode.Companion.e)
	val setCompositeKeyHash = ComposeUiNode.Companion.g
	if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
		NodeUpdates.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
	}
	Updater.b(composerImpl, materializedModifier, ComposeUiNode.Companion.d)
	val boxScope = androidx.compose.foundation.layout.i_2.a

	val verticalSpacing = AppTheme.spacing(composerImpl).mediumSpacing
	val textModifier = emptyModifier.padding(AppTheme.spacing(composerImpl).smallSpacing, verticalSpacing)
	// This throws IndexOutOfBoundsException when the remembered index lies outside items, for
	// example an initSelectedIndex of 3 with three items.
	val selectedText = items[selectedIndex.b()]
	val textStyle: E_2
	// The first item acts as the title and is drawn in its own colour
	if (selectedIndex.b() == 0) {
		composerImpl.I(-1060778082)
		textStyle = AppTheme.typography(composerImpl).body().withColor(AppTheme.colors(composerImpl).blackLabel)
		composerImpl.U(false)
	} else {
		composerImpl.I(-1060676030)
		textStyle = AppTheme.typography(composerImpl).body()
		composerImpl.U(false)
	}
	CasingText(selectedText, textModifier, 1, textStyle, false, null, 0, false, 0, false, composerImpl, 0, 1008)

	val iconModifier = boxScope.a(
		emptyModifier.padding(end = AppTheme.spacing(composerImpl).smallSpacing),
		androidx.compose.ui.c_2.a_2.f
	)
	// (changed shr 3) and 0xe moves bits 0x70 of changed down to 0xe before they are passed with
	// iconId; for example, 0x30 becomes 0x6.
	ImageKt.a(DrawableResources.painterResource(iconId, composerImpl, (changed shr 3) and 0xe), null, iconModifier, null, null, 0.0f, null, composerImpl, 56, 120)

	val menuModifier = emptyModifier.padding(vertical = AppTheme.spacing(composerImpl).smallSpacing)
	val isExpanded = expanded.value as Boolean
	composerImpl.I(-172742890)
	var dismissValue = composerImpl.f()
	if (dismissValue === empty) {
		// The action is built once and kept, so dismissing always acts on the same expanded state
		// that the box click and item clicks also receive.
		dismissValue = DialogVisibilityAction(1, expanded)
		composerImpl.B(dismissValue)
	}
	val onDismiss = dismissValue as Function0<Unit>
	composerImpl.U(false)
	// The flag is copied to a val so the menu lambda captures a fixed value rather than the local
	// var.
	val enableFirst = drawDisabledFirst
	AndroidMenu_androidKt.a(
		isExpanded, onDismiss, menuModifier, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
		androidx.compose.runtime.internal.a_2.c(-842574754, object : ThreeArgFunction {
			override fun invoke(columnScope: Any?, menuComposerArg: Any?, menuChangedArg: Any?): Any? {
				val menuComposer = menuComposerArg as Composer
				val menuChanged = (menuChangedArg as Number).toInt()
				// When bits 0x51 of menuChanged equal 16 and r returns true, v is called instead
				// of emitting the entries.
				if ((menuChanged and 0x51) == 16 && menuComposer.r()) {
					menuComposer.v()
				} else {
					items.forEachIndexed { index, item ->
						val isEnabled = enableFirst || index != 0
						val menuItemText = androidx.compose.runtime.internal.a_2.c(-554251672, SortMenuItemText(item), menuComposer)
						menuComposer.I(312447656)
						val indexChanged = menuComposer.h(index)
						val onItemSelected = itemSelected
						// Each entry keeps its own click action, which is rebuilt when h(index) or
						// H(itemSelected) returns true or the slot is empty, so it always carries
						// its own index.
						val itemClickChanged = indexChanged or menuComposer.H(onItemSelected)
						var itemClickValue = menuComposer.f()
						if (itemClickChanged || itemClickValue === Composer.Empty) {
							itemClickValue = SortMenuItemClickAction(index, onItemSelected, selectedIndex, expanded)
							menuComposer.B(itemClickValue)
						}
						val onItemClick = itemClickValue as Function0<Unit>
						menuComposer.A()
						AndroidMenu_androidKt.b(menuItemText, onItemClick, null, null, null, isEnabled, null, null, null, menuComposer, 6, 476)
					}
				}
				return Unit
			}
		}, composerImpl),
		composerImpl, 48, 48, 2040
	)
	composerImpl.U(true)

	// Register the recomposition entry point with the resolved arguments
	val scope = composerImpl.Y()
	if (scope != null) {
		// changed and default are passed on as received, so a replay resolves the same omitted
		// parameters again.
		scope.d = SortMenuRestartLambda(items, iconId, initSelectedIndex, resolvedModifier, drawDisabledFirst, hideIconOnSelect, fixedWidth, itemSelected, changed, default)
	}
}
