/*
 * Composable wrapper that keeps the view model and three click callbacks and, when invoked,
 * composes ChildrenSection with them in the same order.
 */
package valrino.compose

internal class ChildrenSectionLambda(
    private val viewModel: com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel,
    private val onAddChildClicked: kotlin.Function0<kotlin.Unit>,
    private val onRemoveChildClicked: kotlin.Function1<kotlin.Int, kotlin.Unit>,
    private val onAction: kotlin.Function3<kotlin.Int, kotlin.Int, kotlin.Int, kotlin.Unit>,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        ChildrenSection(viewModel, onAddChildClicked, onRemoveChildClicked, onAction)
    }
}
