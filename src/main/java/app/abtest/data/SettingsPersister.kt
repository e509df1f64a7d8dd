/*
 * Writes the general sections of a fetched settings response into their preference stores, and
 * runs as an RxJava Consumer after the placeholder mapper. Section objects are serialised with the
 * Gson of the store they go into, while plain strings and ints are written directly. All edits use
 * apply, so they take effect in memory at once and reach disk in the background.
 */
package app.abtest.data

import address.form2.toDomain
import com.renlelio.android.core.appconfig.data.model.SettingsResponse
import io.reactivex.rxjava3.functions.Consumer
import app.util2.toJson2

internal class SettingsPersister(private val repository: ConfigRepository) : Consumer<SettingsResponse> {

    override fun accept(config: SettingsResponse) {

        val appPreferences = repository.appPreferencesManager
        val updateInfo = config.updateInfo
        val appGson = appPreferences.gson
        // This editor stays open until after the update check below, so both groups of keys go out
        // in a single apply.
        val appEditor = appPreferences.sharedPreferences.edit()
            .putString("john_lewis_base_url", config.renleLioBaseUrl)
            .putString("intercept_links", appGson.toJson(config.interceptLinks))
            .putString("external_links", appGson.toJson(config.externalLinks))
            .putString("content_paths", appGson.toJson(config.contentPaths))
            .putString("one_jl_checkout_integration", appGson.toJson(config.oneJlCheckoutScripts))
            .putString("taggstar_exclusions", appGson.toJson(config.calraTorExclusions))
            .putString("content_web_view_js_function", config.contentWebViewJSFunction)
            .putString("special_banner", appGson.toJson(config.specialBanner))
            .putString("finance", appGson.toJson(config.finance))
            .putString("search_config_version", config.searchConfigVersion)
            .putString("rec_session_settings", appGson.toJson(config.recsSessionSettings))
        // The update fields are written only when the update info is complete. Otherwise the
        // values stored earlier remain, because an editor leaves keys it does not touch as they
        // were.
        if (updateInfo.isComplete()) {
            appEditor.putString("unsupported_version_number", updateInfo.unsupportedVersionNumber)
                .putString("latest_version_number", updateInfo.latestVersionNumber)
                .putString("required_version_message_title", updateInfo.requiredVersionMessageTitle)
                .putString("required_version_message_body", updateInfo.requiredVersionMessageBody)
                .putString("optional_version_message_title", updateInfo.optionalVersionMessageTitle)
                .putString("optional_version_message_body", updateInfo.optionalVersionMessageBody)
                .putString("required_version_button_text", updateInfo.requiredVersionButtonText)
        }
        appEditor.apply()

        val brandPreferences = repository.brandPreferencesManager
        val brandGson = brandPreferences.gson
        brandPreferences.sharedPreferences.edit()
            .putString("anyday_brand_settings", brandGson.toJson(config.anydayBrandSettings))
            .putString("own_brand", brandGson.toJson(config.ownBrandSettings))
            .putString("chanel_settings", brandGson.toJson(config.chanelSettings))
            .putString("dior_settings", brandGson.toJson(config.diorSettings))
            .apply()

        val onboardingPreferences = repository.onboardingPreferencesManager
        onboardingPreferences.sharedPreferences.edit()
            .putString("onboarding_screen_settings", onboardingPreferences.gson.toJson(config.onboardingScreenSettings))
            .apply()

        val arPreferences = repository.arPreferencesManager
        val arGson = arPreferences.gson
        arPreferences.sharedPreferences.edit()
            .putString("ar_lipstick_settings", arGson.toJson(config.arLipstickSettings))
            .putString("ar_view_in_room_settings", arGson.toJson(config.arViewInRoomSettings))
            .apply()

        val accountPreferences = repository.accountPreferencesManager
        val addressDetailsTitles = config.addressDetailsTitles
        val membersWeekSettings = config.membersWeek
        // The validation rules are converted to their domain form before serialising, so the
        // stored JSON has that shape rather than the shape of the response model.
        val addressFormValidationRules = config.addressFormValidationRules.toDomain()
        val accountEditor = accountPreferences.sharedPreferences.edit()
        // The titles are stored as a count plus one indexed key per entry. For example, two titles
        // give size 2 and keys ending in 0 and 1. Indexed keys left from an earlier, longer list
        // are not removed.
        accountEditor.putInt("address_details_titles_size", addressDetailsTitles.size)
        addressDetailsTitles.forEachIndexed { index, title ->
            accountEditor.putString("address_details_titles$index", title)
        }
        val accountGson = accountPreferences.gson
        accountEditor.putString("members_week_settings", accountGson.toJson(membersWeekSettings))
        accountEditor.putString("address_form_validation_rules", accountGson.toJson(addressFormValidationRules))
        accountEditor.apply()
        accountEditor.apply()

        val ugcGalleryPageSettings = config.ugcGalleryPageSettings
        // The page sizes are stored as ints taken straight from the response, one for phone
        // layouts and one for tablet layouts.
        repository.ugcPreferencesManager.sharedPreferences.edit()
            .putInt("ugc_phone_page_size", ugcGalleryPageSettings.ugcPhonePageSize)
            .putInt("ugc_tablet_page_size", ugcGalleryPageSettings.ugcTabletPageSize)
            .apply()

        val imagesPreferences = repository.imagesPreferencesManager
        val imagesEditor = imagesPreferences.sharedPreferences.edit()
        // The images section is serialised with toJson2, not with the toJson used for the other
        // sections.
        imagesEditor.putString("images", imagesPreferences.gson.toJson2(config.images))
        imagesEditor.apply()

        val apiURLs = config.apiURLs
        // The API URLs are written with their own editor while holding a lock on the app
        // preferences object, separately from the app editor above.
        synchronized(appPreferences) {
            appPreferences.sharedPreferences.edit()
                .putString("config_api_urls", appPreferences.gson.toJson(apiURLs))
                .apply()
        }
    }
}
