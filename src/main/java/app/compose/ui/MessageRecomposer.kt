package app.compose.ui

import androidx.compose.material3.W_2
import androidx.compose.runtime.Composable
import app.compose2.AppComponents
import com.renlelio.android.account_mvvm.presentation.ActivityActionFunction0

class MessageRecomposer(
    private val message: String,
    private val data: W_2,
    private val onDismiss: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The message is shown as an icon button. The click handler is built from data and
        // onDismiss.
        AppComponents.AppIconButton(
            text = message,
            onClick = ActivityActionFunction0(2, data, onDismiss)
        )
    }
}
