/*
 * Provides extensions that hand a phone number to another app. Dialling starts the intent only
 * when some activity can resolve it. Texting starts it directly and sends any exception to the
 * error reporter.
 */
package app.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.core.tracking.CheckoutErrorReporter

fun Context.canResolveIntent(intent: Intent): Boolean {
    return intent.resolveActivity(packageManager) != null
}

fun Fragment.dialPhoneNumber(phone: String) {
    // Only an empty string is skipped here, so a whitespace-only number still builds a dial
    // intent, unlike sendSms, which checks isBlank.
    if (phone.isNotEmpty()) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        val context = requireContext()
        if (context.canResolveIntent(intent)) {
            context.startActivity(intent)
        }
    }
}

fun Fragment.sendSms(phoneNumber: String, smsText: String, diagnosticHelper: CheckoutErrorReporter) {
    if (phoneNumber.isBlank()) {
        return
    }
    try {
        val smsIntent = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The body extra is added only when the text has non-whitespace content.
            if (!smsText.isBlank()) {
                putExtra("sms_body", smsText)
            }
        }
        startActivity(smsIntent)
    } catch (exception: Exception) {
        diagnosticHelper.recordException(exception)
    }
}
