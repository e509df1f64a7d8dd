/*
 * Emits a checkbox followed by a label and a description text for a terms prompt, or skips the
 * whole group when the flags and the composer allow it. The checkbox modifier carries semantics
 * from a cached AddressBookResultHandler that is rebuilt only when semanticsText changes, and only
 * the label takes a layout weight with themed horizontal padding.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CheckboxKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.AppTheme
import app.compose.ui.DialogColorsKt
import com.renlelio.android.account.address_book.AddressBookResultHandler
import com.renlelio.android.ui.views.composables.TextComposablesKt

class TermsCheckboxRowLambda(val semanticsText: String,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val label: String,
    val description: String
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The mask 0xb drops bit 2, so flags 2 and 6 both match. Only then, and only if
        // composer.skipping is true, does composer.skipToGroupEnd() run instead of the body.
        if ((changedFlags and 0xb) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // The replace group keeps the remembered slot that is read and updated below at a
            // stable position in the composition.
            composer.startReplaceGroup(706540168)
            val changed: Boolean = composer.changed(semanticsText)
            var rememberedValue = composer.rememberedValue()
            // A new handler is built and stored only when semanticsText changed or the slot equals
            // Composer.Companion.a; otherwise the cached one is reused.
            if (changed || rememberedValue == Composer.Companion.a) {
                rememberedValue = AddressBookResultHandler(semanticsText, 8)
                composer.updateRememberedValue(rememberedValue)
            }
            val properties = rememberedValue as (Any?) -> Unit
            composer.endReplaceGroup()
            val modifier2 = androidx.compose.ui.semantics.n_2.b(modifier, properties, true)
            // The checkbox colours come from the dialog colour scheme of the current composer.
            val colorScheme = DialogColorsKt.dialogColors(composer)
            CheckboxKt.Checkbox(checked, onCheckedChange, modifier2, false, colorScheme, null, composer, 0, 40)
            // Inlined weight validation; always passes for 1f
            if (!(1.0f > 0.0)) {
                val s = androidx.compose.foundation.layout.a_2.b("invalid weight ", 1.0f,
                        "; must be greater than zero")
                throw IllegalArgumentException(s.toString())
            }
            val layoutWeight = LayoutWeightElement(kotlin.ranges.b_2.c(1.0f, Float.MAX_VALUE), true)
            val modifier3 = layoutWeight.padding(horizontal = AppTheme.dimens(composer).padding)
            TextComposablesKt.CasingText(label, modifier3, 0, null, false, null, 0, false, 0, false, composer, 0, 1020)
            // The description gets no modifier, so unlike the label it has neither weight nor
            // padding.
            TextComposablesKt.CasingText(description, null, 0, null, false, null, 0, false, 0, false, composer, 0, 1022)
        }
    }
}
