package valrino.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import kotlin.Function2

/**
 * Represents a Lambda implementation of the Function2 interface.
 * This lambda class encapsulates the logic to invoke [DatePickerScreen] with the captured arguments.
 *
 * Properties:
 * - changedFlags: A set of flags used to determine the changes in state.
 * - changedFlags1: Additional flags for determining changes in state.
 * - defaultFlags: Default flags passed on to the composable.
 */
internal class SubscriptionScreenLambda2(
    private val viewModel: ValriNoSubscriptionViewModel,
    private val modifier: Modifier,
    private val title: String,
    private val selectedDate: Int?,
    private val enabled: Boolean,
    private val subtitle: String?,
    private val onClick: (String) -> Unit,
    private val onShowDatePicker: (String) -> Unit,
    private val datePickerTitle: String?,
    private val isLoading: Boolean,
    private val errorMessage: String?,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int
) : Function2<Composer?, Int?, Unit> {
    /**
     * Forwards the captured arguments and the given composer to DatePickerScreen, so this screen
     * content can be passed around as a (Composer?, Int?) function value. changedFlags gets its
     * lowest bit set before being passed on. changedFlags1 goes through the same call without that
     * bit, and defaultFlags is passed as captured.
     */
    override operator fun invoke(p1: Composer?, p2: Int?) {
        DatePickerScreen(
            viewModel = viewModel,
            modifier = modifier,
            title = title,
            age = selectedDate, // Maps to 'age' argument
            isCheckboxEnabled = enabled, // Maps to 'isCheckboxEnabled' argument
            subtitle = subtitle,
            onClick = onClick,
            onShowDatePicker = onShowDatePicker,
            buttonText = datePickerTitle, // Maps to 'buttonText' argument
            isLoading = isLoading,
            errorMessage = errorMessage,
            p1,
            updateChangedFlags(changedFlags or 0x1),
            updateChangedFlags(changedFlags1),
            defaultFlags
        )
    }
}
