package app.listeners

import app.preferences.AppPreferences
import app.support2.HtmlLinkHost
import app.ui.compose2.getColorInt
import app.utils.TextViewLinkUtils
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.ui.views.JLTextView

/**
 * Formats a privacy link.
 */
class PrivacyLinkFormatter(
    val appPreferencesManager: AppPreferences,
    textViewLinkUtils: TextViewLinkUtils
) {

    val textViewLinkUtils: HtmlLinkHost = textViewLinkUtils

    fun applyPrivacyLink(
        privacyHolder: String,
        privacyMessage: String,
        textView: JLTextView,
        onShowNotice: Function1<String, Unit>
    ) {
        // The anchor fills the message's first format placeholder; a message without one drops the
        // link silently.
        val string =
            privacyMessage.format(
                "<a href=${appPreferencesManager.externalLinks.privacyNoticeUrl}>$privacyHolder</a>"
            )

        val context = textView.context
        // Without a context, neither link colour nor text is set.
        if (context != null) {
            textView.setLinkTextColor(context.getColorInt(com.renlelio.android.ui.R.color.link))
            with(textViewLinkUtils) {
                // The URL is read again on click, so onShowNotice gets the current preference
                // value.
                bindHtmlText(textView, string) { appPreferencesManager.externalLinks.privacyNoticeUrl.let(onShowNotice) }
            }
        }
    }

    companion object {
        /**
         * Returns the address on a single line, followed by the postcode on the next line.
         */
        @JvmStatic
        fun AddressModel.formatAddress(): String {
            // Separators appear only for non-empty parts, e.g. street1 "A", empty street2, street3
            // and county, town "T", postcode "P" gives "A, T", a line separator, then "P".
            return "$street1${if (street2.isNotEmpty()) " " else ""}$street2${if (street3.isNotEmpty()) " " else ""}$street3, $townOrCity${if (county.isNotEmpty()) ", " else ""}$county${System.getProperty(
                "line.separator"
            )}$postcode"
        }

        /**
         * Returns a formatted full name where first name and last name are on the same line separated by a space.
         */
        @JvmStatic
        fun AddressModel.formatFullName(): String {
            // Title adds a space only when present; first and last name always have one between
            // them.
            return "$title${if (title.isNotEmpty()) " " else ""}$firstName $lastName"
        }
    }
}
