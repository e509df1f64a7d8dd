package dataprivacy

import app.product.ProductRepository
import privacy.consent.DataPrivacyConsent

/**
 * Bundles the consent and recently-viewed repositories into one value, nothing more.
 */
class DataPrivacyAndHistory(
    val dataPrivacyRepository: DataPrivacyConsent,
    val recentlyViewedRepository: ProductRepository
)
