/*
 * Keeps the homepage in a MutableStateFlow that callers observe, fills it from the network and
 * edits it locally. fetchHomepage gathers consent, preference, A/B flag, experiment and
 * dismissed-banner data into one request body and stores any returned data in the flow. Banner
 * dismissals are written to the DAO and removed from the flow at once. The recently-viewed helpers
 * rewrite the products of the RECENTLY_VIEWED section, so they change nothing until the state
 * holds such a section.
 */
package com.renlelio.android.home.repository

import app.abtest.data.ConfigRepository
import app.dao.DismissibleBannerDao
import app.dao.ProductDao
import app.basket.state.BasketStateChecker
import app.preferences.AccountPreferences
import app.preferences.AppPreferences
import privacy.consent.DataPrivacyConsent
import app.network.result.ApiResult
import app.util2.withHttpsScheme

import com.renlelio.android.core.db.entities.DismissibleBanner
import com.renlelio.android.core.models.price.Price
import com.renlelio.android.core.models.price.PriceValue
import com.renlelio.android.core.network.body.HomepageBody
import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.home.model.HomepageData
import com.renlelio.android.home.model.ui.Dismissible
import com.renlelio.android.home.model.ui.SimpleBannerTwoModel
import com.renlelio.android.home.model.ui.TitlesHeaderUiModel
import com.renlelio.android.home.network.HomepageRetrofitService
import com.renlelio.android.product_common.models.RecommendedProduct
import com.renlelio.android.product_common.models.toBrand

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class HomeRepositoryImpl(
    private val dismissibleBannerDAO: DismissibleBannerDao,
    private val appPreferencesManager: AppPreferences,
    private val dataPrivacyRepository: DataPrivacyConsent,
    private val featureFlags: BasketStateChecker,
    private val appConfigRepository: ConfigRepository,
    private val homepageRetrofitService: HomepageRetrofitService,
    private val experimentationManager: ExperimentationManager,
    private val accountPreferencesManager: AccountPreferences,
    private val productDAO: ProductDao
) : HomepageRepository {
    /**
     * Single in-memory copy of the homepage, starting from HomepageData's defaults; every read and
     * edit below goes through it.
     */
    private val homepageState = MutableStateFlow(HomepageData())

    override fun observeBanners(): StateFlow<HomepageData> = homepageState.asStateFlow()

    override suspend fun fetchHomepage(recentlyViewedIds: List<String>): ApiResult<HomepageData> {
        // The preference, DAO and network work runs on the IO dispatcher, and the ApiResult is
        // returned whether or not it carries data.
        return withContext(Dispatchers.IO) {
            val consentId = dataPrivacyRepository.getConsentId().orEmpty()
            val recentlyViewedData = recentlyViewedIds.joinToString(",")
            val monetateId = appPreferencesManager.monetateId
            val atosCampaignId = appPreferencesManager.sharedPreferences.getString("AEM_FILENAME", null)
            val filename = appPreferencesManager.sharedPreferences.getString("LAYOUT_FILEMNAME", null)
            val flags = appConfigRepository.abFlagCache.flags
            // Only A/B flags whose key starts with CONTENT_BFF_PREFIX are sent, each mapped to its
            // percentile, e.g. keys "contentbff-hero" and "checkout-x" leave only
            // "contentbff-hero".
            val filteredFlags = flags.filter { it.key.startsWith(CONTENT_BFF_PREFIX) }
            val bffTestSelectorsAndValues = filteredFlags.mapValues { it.value.percentile }
            val recSessionId = appPreferencesManager.recSession.id
            // The session id is sent only when sessionIdFlagEnabled is on. Otherwise the field is
            // null.
            val sessionId = if (featureFlags.repo.getAbSettings().sessionIdFlagEnabled) {
                recSessionId
            } else {
                null
            }

            // Experiments are included only when customData is present and sendToContentBFF is
            // exactly the string "true"; the componentID of every stored dismissal is sent as
            // well.
            val body = HomepageBody(
                shopperID = consentId,
                recentlyViewed = recentlyViewedData,
                monetateID = monetateId,
                experimentSettingsList = experimentationManager.experimentConfig.experimentSettings.filter { experiment ->
                    experiment.customData?.sendToContentBFF == "true"
                },
                layoutFilename = filename,
                aemFilename = atosCampaignId,
                abTest = bffTestSelectorsAndValues,
                sessionId = sessionId,
                dismissedComponentIDs = dismissibleBannerDAO.getAll().map { it.componentID }
            )
            val response = homepageRetrofitService.getHomepage(body)
            // The state changes only when the response has data, so a call without data keeps the
            // previous homepage.
            response.data?.let { homepageState.value = it }
            response
        }
    }

    override fun hasDismissedBanners(): Boolean = accountPreferencesManager.isMyJlStatus

    /**
     * Records the dismissal with the current build version (empty if unknown) and the time in
     * milliseconds. It then drops matching SimpleBannerTwoModel items from the state, so observers
     * update without a refetch.
     */
    override fun dismissBanner(dismissibleId: String) {
        dismissibleBannerDAO.insert(
            DismissibleBanner(
                componentID = dismissibleId,
                dismissedAppVersion = appPreferencesManager.currentBuildVersion.orEmpty(),
                dismissedDate = System.currentTimeMillis()
            )
        )
        homepageState.update {
            it.copy(
                items = it.items.filterNot { model ->
                    model is SimpleBannerTwoModel && model.dismissible?.componentID == dismissibleId
                }
            )
        }
    }

    /**
     * Empties the products of the recently viewed section.
     */
    override fun clearDismissedIds() {
        setRecentlyViewedProducts(emptyList())
    }

    override fun getActiveBannerId(): String? = appPreferencesManager.currentBuildVersion

    /**
     * Deletes the stored dismissal row for each id in turn; an empty list changes nothing.
     */
    override fun saveDismissedIds(dismissibleBannersIds: List<String>) {
        dismissibleBannersIds.forEach {
            dismissibleBannerDAO.deleteById(it)
        }
    }

    /**
     * Keeps only the recently viewed products whose id is listed, in their current order: products
     * [A, B, C] with ids [B, D] leave [B]. An empty list clears the section.
     */
    override fun removeDismissedIds(cachedProductIds: List<String>) {
        if (cachedProductIds.isEmpty()) {
            setRecentlyViewedProducts(emptyList())
        } else {
            val existingProducts = getRecentlyViewedProducts()
            val updated = existingProducts.filter { product -> product.id in cachedProductIds }
            setRecentlyViewedProducts(updated)

        }
    }

    override fun toDismissibleBanner(dismissible: Dismissible): DismissibleBanner? =
        dismissibleBannerDAO.getById(dismissible.componentID)

    override fun dismissBanners(cachedProductIds: List<String>) {
        val existingIds = getRecentlyViewedProducts().map { it.id }.toSet()

        // Ids already shown are skipped, each new id is loaded from productDAO, and ids with no
        // stored product are dropped: existing [A] with ids [A, B, C] and no row for C gives [B].
        val newProducts = cachedProductIds
            .asSequence()
            .filterNot { it in existingIds }
            .mapNotNull(productDAO::queryProduct)
            .map { product ->
                RecommendedProduct(
                    price = Price(
                        was = null,
                        then1 = null,
                        then2 = null,
                        now = PriceValue(to = product.productPrice.orEmpty(), from = null)
                    ),
                    imgUrl = product.productSmallImageUrl.orEmpty().withHttpsScheme(),
                    id = product.id.toString(),
                    title = product.productName.orEmpty(),
                    promoMessage = product.promo,
                    "",
                    null,
                    brand = product.brandName.toBrand(),
                    averageRating = product.productRating,
                    numberOfReviews = product.numberOfReviews?.toInt() ?: 0
                )
            }
            .toList()

        // New products are appended after the existing ones.
        setRecentlyViewedProducts(getRecentlyViewedProducts() + newProducts)
    }

    /**
     * Takes the first item whose type is RECENTLY_VIEWED, and the cast throws if that item is not
     * a TitlesHeaderUiModel. If no item has that type, the result is an empty list.
     */
    fun getRecentlyViewedProducts(): List<RecommendedProduct> =
        (homepageState.value.items
            .find { it.type == "RECENTLY_VIEWED" } as TitlesHeaderUiModel?)
            ?.products
            .orEmpty()

    /**
     * Replaces the products of every RECENTLY_VIEWED item and leaves other items as they are; with
     * no such item, the call has no visible effect.
     */
    fun setRecentlyViewedProducts(products: List<RecommendedProduct>) {
        homepageState.update {
            it.copy(
                items = it.items.map { model ->
                    if (model.type == "RECENTLY_VIEWED") {
                        (model as TitlesHeaderUiModel).copy(products = products)
                    } else {
                        model
                    }
                }
            )
        }
    }

    private companion object {
        private const val CONTENT_BFF_PREFIX = "contentbff-"
    }
}
