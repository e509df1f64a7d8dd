/*
 * Sets a toggle's accessibility text: the title and description are joined into one content
 * description, plus a state description chosen by checked.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ToggleSemanticsAction(
    val title: String,
    val description: String,
    val checked: Boolean,
    val stateSwitchOnText: String,
    val stateSwitchOffText: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // For title "Sound" and description "Plays alerts" this yields "Sound. \nPlays alerts",
        // with a line break before the description.
        semantics.contentDescription = "${title}. \n${description}"
        // When checked is false this picks stateSwitchOffText, and when it is true it picks
        // stateSwitchOnText.
        val stateSwitch = if (!checked) stateSwitchOffText else stateSwitchOnText
        semantics[SemanticsProperties.StateDescription] = stateSwitch
    }
}
