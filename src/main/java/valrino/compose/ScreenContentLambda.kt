/*
 * Captures every argument of one DueDatePicker call so that the call can be made again later as a
 * function of a Composer and an Int.
 */
package valrino.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import kotlin.Function2

/**
 * Invokes [DueDatePicker] with the captured arguments and the given composer.
 */
internal class ScreenContentLambda(
    private val modifier: Modifier,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val onShowDatePicker: (String) -> Unit,
    private val onClick: () -> Unit,
    private val label: String?,
    private val enabled: Boolean,
    private val viewModel: ValriNoSubscriptionViewModel,
    private val changedFlags: Int,
    private val changedFlags1: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Rebuilds the call from the captured fields plus the Composer p1. changedFlags has its lowest
     * bit set and then passes through updateChangedFlags, while changedFlags1 is passed on as
     * captured.
     */
    override operator fun invoke(p1: Composer?, p2: Int) {
        DueDatePicker(
            modifier,
            horizontalPadding = horizontalPadding,
            verticalPadding = verticalPadding,
            onShowDatePicker,
            onClick,
            label,
            enabled,
            viewModel,
            p1,
            updateChangedFlags(changedFlags or 0x1),
            changedFlags1
        )
    }
}
