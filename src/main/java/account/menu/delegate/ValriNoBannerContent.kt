package account.menu.delegate

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renlelio.android.account.R
import valrino.compose.ShowBirthDateCard

/**
 * Returns the content as a lambda so a view-based delegate can pass it to a ComposeView. Position
 * goes with it so dismissal can name the row. The menu's card has no unsubscribe link.
 */
internal fun ValriNoBannerContent(
    position: Int,
    onDismissButtonClicked: (Int) -> Unit,
    onEditButtonClicked: () -> Unit
): @Composable () -> Unit = {
    val showSecondaryTitle = stringResource(R.string.family_life_secondary_text_show_your_birth_date)
    ShowBirthDateCard(
        index = position,
        onDismissButtonClicked = onDismissButtonClicked,
        onUnsubscribeButtonClicked = {},
        onEditButtonClicked = onEditButtonClicked,
        editButtonTextId = showSecondaryTitle
    )
}
