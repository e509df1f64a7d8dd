package app.ui.recommended

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.AppTheme
import app.compose.ui.PrimaryButton
import com.renlelio.android.R

/**
 * An error page: its title and message (each shown when given) over a retry button, which shows
 * its loading state while a retry runs.
 */
@Composable
fun ContentWithTitle(
    @StringRes title: Int?,
    @StringRes message: Int? = null,
    isRetrying: Boolean = false,
    retry: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(AppTheme.dimens.xLarge).testTag("content_with_title"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        title?.let { Text(text = stringResource(it), textAlign = TextAlign.Center, style = AppTheme.typography.headline) }
        message?.let {
            Spacer(modifier = Modifier.size(AppTheme.dimens.medium))
            Text(text = stringResource(it), textAlign = TextAlign.Center, style = AppTheme.typography.body)
        }
        Spacer(modifier = Modifier.size(AppTheme.dimens.xLarge))
        PrimaryButton(text = stringResource(R.string.error_retry_text), isLoading = isRetrying, onClick = retry)
    }
}
