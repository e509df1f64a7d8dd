/*
 * Holds a fixed set of dialog arguments in an object that can be called as a composable lambda, so
 * it can be passed wherever a `@Composable () -> Unit` is expected. Calling it renders
 * ShowBirthDateCard with the first eight stored values, in declaration order.
 */
package valrino.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DialogContentAction(
    val modifier: Modifier,
    val itemId: Int,
    val onDismissButtonClicked: (Int) -> Unit,
    val onUnsubscribeButtonClicked: () -> Unit,
    val onEditButtonClicked: () -> Unit,
    val isSubscribed: Boolean,
    val isEnabled: Boolean,
    val editButtonTextId: String,
    val changed: Int,
    val titleId: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        return ShowBirthDateCard(
            modifier,
            itemId,
            onDismissButtonClicked,
            onUnsubscribeButtonClicked,
            onEditButtonClicked,
            isSubscribed,
            isEnabled,
            editButtonTextId,
        )
    }
}
