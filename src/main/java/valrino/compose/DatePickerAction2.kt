/*
 * Bundles a no-argument click action whose behaviour depends on kind, with three untyped slots
 * cast on each call. Kind 0 opens a birth-date picker from a view model, a context and a date
 * callback. Kind 1 passes two strings to a two-string callback, and any other kind guards a close
 * action behind a warning check. A slot of the wrong type for its kind throws ClassCastException
 * when invoked.
 */
package valrino.compose

internal class DatePickerAction2(
    private val target: Any,
    private val kind: Int,
    private val firstArgument: Any,
    private val secondArgument: Any,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
                val context = firstArgument as android.content.Context
                @Suppress("UNCHECKED_CAST")
                val enterBirthDateAfterPregnancy = secondArgument as kotlin.Function1<String, kotlin.Unit>
                // Pregnancy type 1 gets the second title string, and every other value gets the
                // first.
                val titleRes =
                    if (viewModel.pregnancyType.value == 1) {
                        R.string.date_picker_action2_string_2
                    } else {
                        R.string.date_picker_action2_string
                    }
                val calendar = java.util.Calendar.getInstance()
                // The listener shares this calendar and later overwrites its year, month and day,
                // so the two-year shift below does not leak into the reported date.
                val datePickerDialog =
                    android.app.DatePickerDialog(
                        context,
                        R.style.ShoppingBagDatePickerTheme,
                        valrino.compose.BirthDateSetListener(calendar, enterBirthDateAfterPregnancy),
                        calendar.get(1),
                        calendar.get(2),
                        calendar.get(5),
                    )
                // earliest selectable date is two years back, latest is today
                calendar.add(1, -2)
                datePickerDialog.datePicker.minDate = calendar.time.time
                datePickerDialog.datePicker.maxDate = java.util.Date().time
                // The dialog itself is the click listener, so the positive button reports the
                // picked date through the listener and the negative one cancels.
                datePickerDialog.setButton(
                    android.content.DialogInterface.BUTTON_POSITIVE,
                    context.getText(R.string.date_picker_action2_get),
                    datePickerDialog as android.content.DialogInterface.OnClickListener,
                )
                datePickerDialog.setButton(
                    android.content.DialogInterface.BUTTON_NEGATIVE,
                    context.getText(R.string.get),
                    datePickerDialog as android.content.DialogInterface.OnClickListener,
                )
                datePickerDialog.setTitle(titleRes)
                datePickerDialog.show()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = target as kotlin.jvm.functions.Function2<kotlin.String, kotlin.String, kotlin.Unit>
                val orderId = firstArgument as kotlin.String
                val id = secondArgument as kotlin.String
                onClick(orderId, id)
                return
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val shouldWarnOnClose = target as kotlin.jvm.functions.Function0<kotlin.Boolean>
                val showDialog = firstArgument as androidx.compose.runtime.MutableState<kotlin.Boolean>
                @Suppress("UNCHECKED_CAST")
                val onCloseClick = secondArgument as kotlin.jvm.functions.Function0<kotlin.Unit>
                // A true warning check only opens the confirmation dialog, and onCloseClick runs
                // only when no warning is needed.
                if (shouldWarnOnClose.invoke()) {
                    showDialog.value = true
                } else {
                    onCloseClick.invoke()
                }
                return
            }
        }
    }
}
