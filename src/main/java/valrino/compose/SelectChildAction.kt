/*
 * Returns an Int handler that resets the child attribute at index in the view model and ignores
 * the Int it receives.
 */
package valrino.compose

import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel

@Suppress("FunctionName")
internal fun SelectChildAction(viewModel: ValriNoSubscriptionViewModel, index: Int): (Int) -> Unit {
    return object : (Int) -> Unit {
        override fun invoke(it: Int) {
            viewModel.resetChildAttribute(index = index)
        }
    }
}
