package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.core.models.images.Images

data class SettingsResponse(
    @JsonField("renleLioBaseUrl") val renleLioBaseUrl: String? = null,
    @JsonField("images") val images: Images = Images(),
    @JsonField("experiments") val experimentsSettings: List<ExperimentSettings> = emptyList(),
    @JsonField("abSettings") val abSettings: AbSettings = AbSettings(),
    @JsonField("PSE") val pseBlocking: PSEBlocking = PSEBlocking(),
    @JsonField("addressDetailsTitles") val addressDetailsTitles: List<String> = emptyList(),
    @JsonField("contentWebViewJSFunction") val contentWebViewJSFunction: String = "",
    @JsonField("searchConfigVersion") val searchConfigVersion: String = "",
    @JsonField("storeIdData") val mappedStoreIds: StoreIdSettings = StoreIdSettings(),
    @JsonField("updateAndroidApp") val updateInfo: UpdateInfo = UpdateInfo(),
    @JsonField("specialBanner") val specialBanner: SpecialBanner = SpecialBanner(),
    @JsonField("finance") val finance: Finance = Finance(),
    @JsonField("dior") val diorSettings: DiorSettings = DiorSettings(),
    @JsonField("chanel") val chanelSettings: ChanelSettings = ChanelSettings(),
    @JsonField("ownBrand") val ownBrandSettings: OwnBrandSettings = OwnBrandSettings(),
    @JsonField("anyday") val anydayBrandSettings: AnydayBrandSettings = AnydayBrandSettings(),
    @JsonField("recsSession") val recsSessionSettings: RecsSessionSettings = RecsSessionSettings(),
    @JsonField("arLipstick") val arLipstickSettings: ArLipstickSettings = ArLipstickSettings(),
    @JsonField("arViewInRoom") val arViewInRoomSettings: ArViewInRoomSettings = ArViewInRoomSettings(),
    @JsonField("contentPaths") val contentPaths: ContentPaths = ContentPaths(),
    @JsonField("taggstarExclusions") val calraTorExclusions: CalraTorExclusions = CalraTorExclusions(),
    @JsonField("externalLinks") val externalLinks: ExternalLinks = ExternalLinks(),
    @JsonField("apiURLs") val apiURLs: APIURLs = APIURLs(),
    @JsonField("interceptLinks") val interceptLinks: InterceptLinks = InterceptLinks(),
    @JsonField("oneJlCheckoutIntegration") val oneJlCheckoutScripts: OneJlCheckoutScripts = OneJlCheckoutScripts(),
    @JsonField("onboardingScreen") val onboardingScreenSettings: OnboardingScreenSettings = OnboardingScreenSettings(),
    @JsonField("ugcGalleryPageSettings") val ugcGalleryPageSettings: UgcGalleryPageSettings = UgcGalleryPageSettings(),
    @JsonField("membersWeek") val membersWeek: MembersWeekSettings = MembersWeekSettings(),
    @JsonField("addressFormValidationRules") val addressFormValidationRules: AddressFormValidationRulesDTO = AddressFormValidationRulesDTO(),
) {
    // Returns a new instance with only the two link groups replaced; this instance is left
    // unchanged.
    fun copyWithLinks(apiURLs: APIURLs, interceptLinks: InterceptLinks): SettingsResponse {
        // copy is shallow, so every other field is shared by reference with this instance.
        return this.copy(
            apiURLs = apiURLs,
            interceptLinks = interceptLinks,
        )
    }
}
