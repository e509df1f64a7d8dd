package app.compose.ui

import androidx.compose.material3.W_2
import androidx.compose.runtime.Composable
import app.compose2.AppComponents
import com.renlelio.android.account.payment_details.PaymentDetailsFunction0Args

class NoticeRecomposer(
    private val message: String,
    private val data: W_2,
    private val onDismiss: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The message is shown as a button. The click handler is built from data and onDismiss.
        AppComponents.AppButton(
            text = message,
            onClick = PaymentDetailsFunction0Args(2, data, onDismiss)
        )
    }
}
