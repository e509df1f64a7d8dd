package valrino.compose

/**
 * Represents a lambda that handles a click opening a date picker.
 * It first invokes [onClick] and then passes the title text to [onShowDatePicker].
 *
 * @property datePickerTitleText The title text handed to [onShowDatePicker].
 */
internal class DatePickerTitleAction(
    private val datePickerTitleText: String,
    private val onClick: () -> Unit,
    private val onShowDatePicker: (String) -> Unit
) : Function0<Unit> {
    /**
     * onClick always runs first, and then onShowDatePicker receives datePickerTitleText.
     */
    override operator fun invoke() {
        onClick()
        onShowDatePicker(datePickerTitleText)
    }
}
