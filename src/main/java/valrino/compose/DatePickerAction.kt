/*
 * Builds a callback that opens the view model's date picker for the child at index. It passes the
 * received title as the picker type, with isChild fixed to true.
 */
package valrino.compose

import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel

@Suppress("FunctionName")
internal fun DatePickerAction(viewModel: ValriNoSubscriptionViewModel, index: Int): (String) -> Unit {
    return object : (String) -> Unit {
        override fun invoke(datePickerTitle: String) {
            viewModel.showDatePicker(
                datePickerType = datePickerTitle,
                isChild = true,
                index = index
            )
        }
    }
}
