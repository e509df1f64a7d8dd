/*
 * Composable wrapper that keeps the view model and composes the radio button group from it.
 */
package valrino.compose

internal class SubscriptionRadioLambda(
    private val viewModel: com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        RadioButtonGroup(viewModel)
    }
}
