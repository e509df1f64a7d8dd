/*
 * Reacts to the opt-in switch: if wasChecked is exactly false, every toggle only calls
 * onDisabledToggle and leaves the form untouched; if it is true or null, the new checked state is
 * written to form.isExpanded.
 */
package com.renlelio.android.notifyWhenAvailable.presentation

import android.widget.CompoundButton
import app.state.ScreenState

class FormCheckedChangeListener(
    private val wasChecked: Boolean?,
    private val onDisabledToggle: () -> Unit,
    private val form: ScreenState,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (wasChecked == false) {
            onDisabledToggle()
        } else {
            form.isExpanded.value = isChecked
        }
    }
}
