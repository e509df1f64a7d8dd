package valrino.compose

/**
 * Captures the view model and the three callbacks, then passes them unchanged and in the same
 * order to ChildrenSection.
 */
internal class ChildrenSectionLambda(
    private val viewModel: com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel,
    private val onAddChildClicked: kotlin.jvm.functions.Function0<kotlin.Unit>,
    private val onRemoveChildClicked: kotlin.jvm.functions.Function1<kotlin.Int, kotlin.Unit>,
    private val onAction: callback.BooleanStringStringCallback<kotlin.Int, kotlin.Int, kotlin.Int, kotlin.Unit>,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        ChildrenSection(viewModel, onAddChildClicked, onRemoveChildClicked, onAction)
    }
}
