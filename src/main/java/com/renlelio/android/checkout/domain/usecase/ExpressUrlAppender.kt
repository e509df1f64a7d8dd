package com.renlelio.android.checkout.domain.usecase

import android.net.Uri
import app.core.tracking.CheckoutErrorReporter

class ExpressUrlAppender(
    private val diagnosticHelper: CheckoutErrorReporter
) {

    // Adds "express=true" when an express value is present, "express=false" otherwise;
    // on failure the original url is returned unchanged
    fun appendExpressParam(url: String, expressValue: String?): String {
        try {
            val uri = Uri.parse(url)
            // Null and empty both count as absent, so either gives express=false.
            val expressBool = !expressValue.isNullOrEmpty()
            // appendQueryParameter adds a new pair, so an existing express parameter stays
            // alongside it.
            return uri.buildUpon()
                .appendQueryParameter("express", expressBool.toString())
                .build().toString()
        } catch (e: Exception) {
            // After recording, control falls through to return the untouched url.
            diagnosticHelper.recordException(e)
        }
        return url
    }
}
