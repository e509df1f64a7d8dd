package utils

import android.net.Uri
import com.renlelio.android.core.models.Environment

/** Builds the web addresses of the order pages on the environment's site. */
class UrlProvider(private val environment: Environment) {

    /** The web page with the customer's orders and their help, for an order the app cannot show. */
    fun getOrderHelpUrl(email: String?): String =
        Uri.parse(environment.baseUrl).buildUpon()
            .appendEncodedPath("my-account/orders")
            .appendQueryParameter("email", email.orEmpty())
            .build()
            .toString()
}
