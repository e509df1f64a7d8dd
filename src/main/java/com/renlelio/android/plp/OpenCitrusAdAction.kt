/*
 * Defers opening product details: invoking it hands the URL, the ad id, the argument and header
 * keys, and the nullable clicked and header values to the PlpView.
 */
package com.renlelio.android.plp

class OpenCitrusAdAction(val url: String, val citrusAdId: String, val citrusAdIdArgKey: String, val citrusClickedArgKey: String, val campaignNameArgKey: String, val citrusClickedValue: String?, val citrusHeaderKey: String, val citrusHeaderValue: String?) : (PlpView) -> Unit {

    override fun invoke(view: PlpView) {
        view.showProductDetails(url, citrusAdId, citrusAdIdArgKey, citrusClickedArgKey, campaignNameArgKey, citrusClickedValue, citrusHeaderKey, citrusHeaderValue)
    }

}
