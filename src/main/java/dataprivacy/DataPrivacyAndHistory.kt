/*
 * Clears stored recently viewed products whenever the consent preferences, read afresh on each
 * invoke, show personalisation cookies not accepted.
 */
package dataprivacy

import app.product.ProductRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import privacy.consent.DataPrivacyConsent

class DataPrivacyAndHistory(
    val dataPrivacyRepository: DataPrivacyConsent,
    val recentlyViewedRepository: ProductRepository
) {
    /** Without personalisation consent, the recently viewed products are not kept. */
    operator fun invoke() {
        if (!dataPrivacyRepository.getConsentPreferences().personalisationCookiesAccepted) {
            // The clear runs on the io scheduler; invoke returns without waiting for it.
            recentlyViewedRepository.clearProducts().subscribeOn(Schedulers.io()).subscribe()
        }
    }
}
