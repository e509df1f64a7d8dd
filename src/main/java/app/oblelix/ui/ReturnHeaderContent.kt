package app.oblelix.ui

import androidx.compose.runtime.Composable
import com.renlelio.android.order.presentation.component.RefundsInfoSection

// Refunds info content; the holder's callbacks are read when the content is composed
fun ReturnHeaderContent(holder: ReturnHeaderDelegate.ReturnHeaderViewHolder): @Composable () -> Unit = {
    RefundsInfoSection(holder.openReadMoreAboutRefunds, holder.openReadMoreAboutOurServicePage)
}
