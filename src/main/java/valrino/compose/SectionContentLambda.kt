/*
 * Holds the arguments for a BirthdatePicker call and replays them with a supplied Composer each
 * time it is invoked.
 */
package valrino.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import kotlin.Function2

internal class SectionContentLambda(
    private val modifier: Modifier,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val onShowDatePicker: (String) -> Unit,
    private val onClick: () -> Unit,
    private val label: String?,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val changedFlags1: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * changedFlags is ORed with 0x1 and then passed through updateChangedFlags. changedFlags1 and
     * the other captured fields are handed on unchanged.
     */
    override operator fun invoke(p1: Composer?, p2: Int) {
        BirthdatePicker(
            modifier,
            horizontalPadding,
            verticalPadding,
            onShowDatePicker,
            onClick,
            label,
            enabled,
            p1,
            updateChangedFlags(changedFlags or 0x1),
            changedFlags1
        )
    }
}
