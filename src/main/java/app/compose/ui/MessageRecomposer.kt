/*
 * Shows the message in an AppComponents.AppIconButton whose click first dismisses the given
 * tooltip state and then runs onDismiss.
 */
package app.compose.ui

import androidx.compose.material3.TooltipState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import app.compose2.AppComponents

@OptIn(ExperimentalMaterial3Api::class)
class MessageRecomposer(
    private val message: String,
    private val data: TooltipState,
    private val onDismiss: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        AppComponents.AppIconButton(
            text = message,
            onClick = { data.dismiss(); onDismiss() }
        )
    }
}
