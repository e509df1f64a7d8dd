/*
 * Holds every argument of a toggleSetting call so the same call can be run again later with a
 * Composer it is handed.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class ToggleRowContent(
    val title: String,
    val description: String,
    val checked: Boolean,
    val modifier: Modifier,
    val enabled: Boolean,
    val onCheckedChanged: (Boolean) -> Unit,
    val titleStyle: TextStyle,
    val descriptionStyle: TextStyle,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {
    /**
     * The changed flags passed on come from the stored value with bit 0 set: changed = 6 (0b110)
     * becomes 7 (0b111) before updateChangedFlags. defaults is passed through as stored.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        toggleSetting(
            title,
            description,
            checked,
            modifier,
            enabled,
            onCheckedChanged,
            titleStyle,
            descriptionStyle,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
