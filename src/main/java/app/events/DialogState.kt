package app.events

import com.solraren.android.sdk.ProgressType
import com.solraren.android.sdk.UiText

/**
 * State of a dialog.
 *
 * @property titleText The title of the dialog.
 * @property summaryText The summary of the dialog.
 * @property progressType The dialog progress type.
 * @property primaryButton The primary button.
 * @property secondaryButton The secondary button.
 */
internal data class DialogState(
    val titleText: UiText.Resource? = null,
    val summaryText: UiText? = null,
    val progressType: ProgressType? = null,
    val primaryButton: DialogButton? = null,
    val secondaryButton: DialogButton? = null
)
