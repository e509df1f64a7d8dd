/*
 * Shows an error message in a padded, full-width column. It uses the network-error string when
 * isNetworkError is true and the generic one otherwise. Below it, a full-width retry button calls
 * onRetry directly.
 */
package errors

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import app.compose.ui.PrimaryButton
import com.renlelio.android.R
import com.renlelio.android.ui.views.composables.CasingText

/** An error in place of content: the network or the generic message, and a retry button. */
@Composable
fun NetworkErrorContent(isNetworkError: Boolean, onRetry: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.medium)) {
        // The bottom padding keeps the message apart from the button by the same medium dimension
        // that pads the column.
        CasingText(
            text = stringResource(if (isNetworkError) R.string.network_error_text else R.string.something_went_wrong),
            modifier = Modifier.padding(bottom = AppTheme.dimens.medium),
            style = AppTheme.typography.body
        )
        PrimaryButton(text = stringResource(R.string.try_again), fillMaxWidth = true, onClick = onRetry)
    }
}
