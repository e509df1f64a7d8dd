/*
 * Holds the app settings payload read with Gson, with each JSON key bound to a property through
 * its SerializedName annotation. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor. copyWithLinks is the one behaviour: it gives a copy with
 * the two link groups swapped in.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName
import com.renlelio.android.core.models.images.Images

/**
 * The JSON key and the property name often differ, as with "storeIdData" for mappedStoreIds and
 * "taggstarExclusions" for calraTorExclusions. A property can be renamed without touching the
 * payload, but changing a SerializedName string changes which key fills it. Only renleLioBaseUrl
 * is nullable. The other properties default to an empty string, an empty list or a default-built
 * settings object.
 */
data class SettingsResponse(
    @SerializedName("renleLioBaseUrl") val renleLioBaseUrl: String? = null,
    @SerializedName("images") val images: Images = Images(),
    @SerializedName("experiments") val experimentsSettings: List<ExperimentSettings> = emptyList(),
    @SerializedName("abSettings") val abSettings: AbSettings = AbSettings(),
    @SerializedName("PSE") val pseBlocking: PSEBlocking = PSEBlocking(),
    @SerializedName("addressDetailsTitles") val addressDetailsTitles: List<String> = emptyList(),
    @SerializedName("contentWebViewJSFunction") val contentWebViewJSFunction: String = "",
    @SerializedName("searchConfigVersion") val searchConfigVersion: String = "",
    @SerializedName("storeIdData") val mappedStoreIds: StoreIdSettings = StoreIdSettings(),
    @SerializedName("updateAndroidApp") val updateInfo: UpdateInfo = UpdateInfo(),
    @SerializedName("specialBanner") val specialBanner: SpecialBanner = SpecialBanner(),
    @SerializedName("finance") val finance: Finance = Finance(),
    @SerializedName("dior") val diorSettings: DiorSettings = DiorSettings(),
    @SerializedName("chanel") val chanelSettings: ChanelSettings = ChanelSettings(),
    @SerializedName("ownBrand") val ownBrandSettings: OwnBrandSettings = OwnBrandSettings(),
    @SerializedName("anyday") val anydayBrandSettings: AnydayBrandSettings = AnydayBrandSettings(),
    @SerializedName("recsSession") val recsSessionSettings: RecsSessionSettings = RecsSessionSettings(),
    @SerializedName("arLipstick") val arLipstickSettings: ArLipstickSettings = ArLipstickSettings(),
    @SerializedName("arViewInRoom") val arViewInRoomSettings: ArViewInRoomSettings = ArViewInRoomSettings(),
    @SerializedName("contentPaths") val contentPaths: ContentPaths = ContentPaths(),
    @SerializedName("taggstarExclusions") val calraTorExclusions: CalraTorExclusions = CalraTorExclusions(),
    @SerializedName("externalLinks") val externalLinks: ExternalLinks = ExternalLinks(),
    @SerializedName("apiURLs") val apiURLs: APIURLs = APIURLs(),
    @SerializedName("interceptLinks") val interceptLinks: InterceptLinks = InterceptLinks(),
    @SerializedName("oneJlCheckoutIntegration") val oneJlCheckoutScripts: OneJlCheckoutScripts = OneJlCheckoutScripts(),
    @SerializedName("onboardingScreen") val onboardingScreenSettings: OnboardingScreenSettings = OnboardingScreenSettings(),
    @SerializedName("ugcGalleryPageSettings") val ugcGalleryPageSettings: UgcGalleryPageSettings = UgcGalleryPageSettings(),
    @SerializedName("membersWeek") val membersWeek: MembersWeekSettings = MembersWeekSettings(),
    @SerializedName("addressFormValidationRules") val addressFormValidationRules: AddressFormValidationRulesDTO = AddressFormValidationRulesDTO(),
) {
    // Returns a new instance and leaves the receiver unchanged. Only apiURLs and interceptLinks
    // take the passed values. Every other property holds the same references as the receiver,
    // because data-class copy is shallow.
    fun copyWithLinks(apiURLs: APIURLs, interceptLinks: InterceptLinks): SettingsResponse {
        // Named arguments tie each value to its property, so the result stays correct if the
        // constructor order changes.
        return this.copy(
            apiURLs = apiURLs,
            interceptLinks = interceptLinks,
        )
    }
}
