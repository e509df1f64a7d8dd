/*
 * Composable wrapper that stores the view model and seven callbacks and, when invoked, composes
 * ValriNoSubscriptionScreen with them. Arguments are passed by position, so the constructor order
 * must stay aligned with the screen's parameter list. Swapping two callbacks of the same type,
 * such as the no-argument ones, would still compile but wire the wrong action.
 */
package valrino.compose

internal class SubscriptionScreenLambda(
    private val viewModel: com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel,
    private val onWhatWillIReceiveClicked: kotlin.jvm.functions.Function0<kotlin.Unit>,
    private val onAddChildClicked: kotlin.jvm.functions.Function0<kotlin.Unit>,
    private val onRemoveChildClicked: kotlin.jvm.functions.Function1<kotlin.Int, kotlin.Unit>,
    private val onUnsubscribeFromValriNoClicked: callback.BooleanStringStringCallback<kotlin.Boolean, kotlin.String, kotlin.String, kotlin.Unit>,
    private val onPrivacyNoticeClicked: kotlin.jvm.functions.Function0<kotlin.Unit>,
    private val onSaveChangesClicked: kotlin.jvm.functions.Function0<kotlin.Unit>,
    private val enterBirthDateAfterPregnancy: kotlin.jvm.functions.Function1<kotlin.String, kotlin.Unit>,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        ValriNoSubscriptionScreen(
            viewModel,
            onWhatWillIReceiveClicked,
            onAddChildClicked,
            onRemoveChildClicked,
            onUnsubscribeFromValriNoClicked,
            onPrivacyNoticeClicked,
            onSaveChangesClicked,
            enterBirthDateAfterPregnancy,
        )
    }
}
