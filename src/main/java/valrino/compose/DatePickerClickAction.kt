package valrino.compose

/**
 * Represents a Lambda for handling a click that opens a date picker.
 * It first invokes [onClick] and then passes the title to [onShowDatePicker].
 *
 * @param datePickerTitle The title handed to [onShowDatePicker].
 * @param onClick A lambda function that will be invoked when the date picker is clicked.
 * @param onShowDatePicker A lambda function to handle the display of the date picker dialog.
 */
internal class DatePickerClickAction(
    private val datePickerTitle: String,
    private val onClick: () -> Unit,
    private val onShowDatePicker: (String) -> Unit
) : Function0<Unit> {
    /**
     * Order matters. onClick always runs before onShowDatePicker, so its effects come before the
     * picker is shown with datePickerTitle.
     */
    override operator fun invoke() {
        onClick()
        onShowDatePicker(datePickerTitle)
    }
}
