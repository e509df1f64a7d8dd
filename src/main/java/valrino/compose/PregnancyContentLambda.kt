/*
 * Composable wrapper that stores the view model, a banner flag and a three-int callback, and
 * composes PregnancyContent with them when invoked.
 */
package valrino.compose

import com.renlelio.android.family_life.presentation.component.PregnancyContent

internal class PregnancyContentLambda(
    private val viewModel: com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel,
    private val showBanner: Boolean,
    private val onAction: kotlin.Function3<kotlin.Int, kotlin.Int, kotlin.Int, kotlin.Unit>,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        PregnancyContent(viewModel, showBanner, onAction)
    }
}
