/*
 * Stores every argument of a TextFieldComposables.TextFieldWithLabel call so the call can be
 * replayed later through the Composer-and-Int function shape. On invoke, the two stored changed
 * masks are normalized by updateChangedFlags and passed on with the rest of the arguments. The
 * incoming recomposeFlags argument is not used.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle as E_2
import androidx.compose.runtime.updateChangedFlags

class SortMenuContentLambda(
	@JvmField val modifier: Modifier,
	@JvmField val title: String?,
	@JvmField val description: String?,
	@JvmField val textStyle: E_2?,
	@JvmField val value: String?,
	@JvmField val placeholder: String?,
	@JvmField val label: String?,
	@JvmField val enabled: Boolean,
	@JvmField val maxLength: Int?,
	@JvmField val singleLine: Boolean,
	@JvmField val minLines: Int,
	@JvmField val maxLines: Int,
	@JvmField val readOnly: Boolean,
	@JvmField val cursorPosition: Int,
	@JvmField val onValueChange: Function1<*, *>,
	@JvmField val changed: Int,
	@JvmField val changed1: Int,
	@JvmField val default: Int
) : Function2<Composer, Int, Unit> {

	override fun invoke(composer: Composer, recomposeFlags: Int) {
		// Re-run the text field with the captured arguments, forcing the first changed bit
		val updatedChanged = updateChangedFlags(changed or 1)
		// The second mask is only normalized, with no bit forced, unlike the first.
		val updatedChanged1 = updateChangedFlags(changed1)
		// default is passed on unchanged, so each replay falls back to defaults for the same
		// parameters as the first call.
		TextFieldComposables.TextFieldWithLabel(modifier, title, description, textStyle, value, placeholder, label, enabled, maxLength, singleLine, minLines, maxLines, readOnly, cursorPosition, onValueChange, composer, updatedChanged, updatedChanged1, default)
	}
}
