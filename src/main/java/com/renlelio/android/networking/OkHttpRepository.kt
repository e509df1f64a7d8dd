/*
 * Fetches the remote settings document with a GET request, parses it into a SettingsResponse and,
 * when the reply reports success, writes each of its sections to local storage. A request is
 * described by a Callable wrapped as an AsyncResult. addBasePart maps that request through the
 * blocking execute call and composes the result with a ResponseParser that fills the supplied
 * response object. settingsRequest attaches a doOnSuccess hook that first fills URL placeholders
 * in the templates when the delivery method is 3. It then persists the sections one after another
 * and records the load with diagnosticHelper. Several editor writes synchronize on the
 * TimestampStore instance, so edit/commit sequences on that object do not interleave.
 */
package com.renlelio.android.networking

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import network.BaseResponse
import apiresponse.SettingsResponse
import java.util.concurrent.Callable
import managers.DiagnosticHelper
import managers.NetworkPreferencesManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import parsing.ResponseParser
import reactive.AsyncResult
import settings.DomainSettings
import sources.CallableSource
import storage.TimestampStore
import urls.UrlProvider

@Instrumented
class OkHttpRepository(private val urlProvider: UrlProvider,
                       private val okHttpClient : OkHttpClient,
                       private val sharedPreferencesManager: TimestampStore,
                       private val networkPreferencesManager: NetworkPreferencesManager,
                       private val diagnosticHelper: DiagnosticHelper) {

    /**
     * Wraps the request-building Callable in a CallableSource so it can be used as an AsyncResult;
     * the Request is built by whatever invokes the Callable, not here.
     */
    private fun createRequest(requestBuilder: Callable<Request>): AsyncResult<Request> {
        return CallableSource(requestBuilder)
    }

    /**
     * Maps each Request to an executed Response, then composes the stream with a ResponseParser
     * built around the given response object, so the result carries that same object typed as T.
     */
    private fun <T : BaseResponse> addBasePart(request: AsyncResult<Request>, response: T): AsyncResult<T> {
        val parser = ResponseParser(response)
        return request.map {req -> execute(req)}.compose(parser)
    }
    private fun execute(request: Request): Response{
        // execute() blocks the calling thread until the HTTP reply arrives, and any exception it
        // throws surfaces inside the map step of addBasePart.
        return if (okHttpClient is OkHttpClient) OkHttp3Instrumentation.newCall(okHttpClient, request).execute() else okHttpClient.newCall(request).execute()
    }

    /**
     * deliveryMethodValue only matters when it equals 3, which makes the success hook fill
     * template placeholders from the stored base URL before persisting.
     */
    fun settingsRequest(deliveryMethodValue: Int): AsyncResult<SettingsResponse> {
        val request = createRequest(Callable<Request> { Request.Builder().get().url(urlProvider.environment.getConfig()).build() })
        val response = addBasePart(request, SettingsResponse())
        return response.doOnSuccess({ settingsResponse ->
            if (settingsResponse.isSuccess()) {
                val interceptLinks = (settingsResponse as SettingsResponse).interceptLinks
                // commit() writes synchronously, and the lock on the store keeps this edit/commit
                // pair from interleaving with the other locked blocks on the same instance.
                synchronized(sharedPreferencesManager) {
                    val editor = sharedPreferencesManager.sharedPreferences.edit()
                    editor.putString("intercept_links", JSONObjectInstrumentation.toString(interceptLinks.toJson()))
                    editor.commit()
                }

                val baseURL: String
                val baseURLPart: String
                val persistedBaseURLPart: String

                if (deliveryMethodValue == 3) {
                    val networkPreferences = networkPreferencesManager.networkPreferences()
                    baseURL = networkPreferences.baseUrl?.replace("https://", "")?.replace("http://", "") ?: ""
                    baseURLPart = if (baseURL.contains("/") && baseURL.isNotEmpty()) baseURL.substring(0,  baseURL.indexOf("/")) else baseURL

                    // Unlike baseURLPart, this value is cut from the raw baseUrl with its scheme
                    // still in place.
                    persistedBaseURLPart = (networkPreferences.baseUrl ?: "").let { if (it.contains("/") && it.isNotEmpty()) it.substring(0, it.indexOf("/")) else it }

                    val domainTemplate = settingsResponse.domainSettings.domainTemplate
                    // The !! throws if the server sent no domain template, which stops every
                    // persistence step after this point. The filled template is written back onto
                    // the response, so saveDomainSettings later stores the substituted value.
                    val persistedDomainTemplate = domainTemplate!!.replace("{CUSTOM_PRODUCT_DOMAIN}", baseURLPart)
                    settingsResponse.domainSettings.domainTemplate = persistedDomainTemplate

                    val productsTemplate = settingsResponse.interceptLinks.template
                    // Same substitution for the product template. It uses the "{CUSTOM_PRODUCT}"
                    // placeholder and persistedBaseURLPart, and its !! likewise throws on a null
                    // template.
                    val persistedProductsTemplate = productsTemplate!!.replace("{CUSTOM_PRODUCT}", persistedBaseURLPart)
                    settingsResponse.interceptLinks.template = persistedProductsTemplate
                }

                val externalLinks = settingsResponse.externalLinks
                synchronized(sharedPreferencesManager) {
                    val editor = sharedPreferencesManager.sharedPreferences.edit()
                    editor.putString("external_links", JSONObjectInstrumentation.toString(externalLinks.toJson()))
                    editor.commit()
                }

                val appSettings = settingsResponse.appSettings
                synchronized(sharedPreferencesManager) {
                    val editor = sharedPreferencesManager.sharedPreferences.edit()
                    editor.putString("settings", JSONObjectInstrumentation.toString(appSettings.toJson()))
                    editor.commit()
                }

                val excludedSearchTerms = settingsResponse.excludedSearchTerms
                sharedPreferencesManager.saveExcludedSearchTerms(excludedSearchTerms)

                val chanelSettings = settingsResponse.chanelSettings
                synchronized(sharedPreferencesManager) {
                    val editor = sharedPreferencesManager.sharedPreferences.edit()
                    editor.putString("chanel_settings", JSONObjectInstrumentation.toString(chanelSettings.toJson()))
                    editor.commit()
                }

                // Each of the nine settings goes through the store's own save method rather than
                // through the raw editor.
                sharedPreferencesManager.saveSetting1(settingsResponse.setting1)
                sharedPreferencesManager.saveSetting2(settingsResponse.setting2)
                sharedPreferencesManager.saveSetting3(settingsResponse.setting3)
                sharedPreferencesManager.saveSetting4(settingsResponse.setting4)
                sharedPreferencesManager.saveSetting5(settingsResponse.setting5)
                sharedPreferencesManager.saveSetting6(settingsResponse.setting6)
                sharedPreferencesManager.saveSetting7(settingsResponse.setting7)
                sharedPreferencesManager.saveSetting8(settingsResponse.setting8)
                sharedPreferencesManager.saveSetting9(settingsResponse.setting9)


                val domainSettings: DomainSettings = settingsResponse.domainSettings
                // enabled is forced to true before saving, whatever value the server sent.
                domainSettings.enabled = true
                sharedPreferencesManager.saveDomainSettings(domainSettings)

                val abiSettings = settingsResponse.abiSettings
                // The fields are copied into a JSON object under fixed key names that readers of
                // "abi_settings" must match. If a put throws JSONException, the remaining keys are
                // skipped, but the keys already added are still saved.
                run {
                    val editor = sharedPreferencesManager.sharedPreferences.edit()
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("recommendations", abiSettings.getRecommendations())
                        jsonObject.put("auth0", abiSettings.getAuth0())
                        jsonObject.put("firstToBuyCategoryId", abiSettings.getFirstToBuyCategoryId())
                        jsonObject.put("showChristmasSplash", abiSettings.getShowChristmasSplash())
                        jsonObject.put("showChristmasAnimation", abiSettings.getShowChristmasAnimation())
                        jsonObject.put("storeStockEnabled", abiSettings.getStoreStockEnabled())
                        jsonObject.put("backInStockEnabled", abiSettings.getBackInStockEnabled())
                        jsonObject.put("diorBannerEnabled", abiSettings.getDiorBannerEnabled())
                        jsonObject.put("homepageInspirationTitle", abiSettings.getHomepageInspirationTitle())
                        jsonObject.put("wishListChristmasTerms", abiSettings.getWishListChristmasTerms())
                        jsonObject.put("signInHomepage", abiSettings.getSignInHomepage())
                        jsonObject.put("partnerDiscountEnabled", abiSettings.getPartnerDiscountEnabled())
                        jsonObject.put("productV2Enabled", abiSettings.getProductV2Enabled())
                        jsonObject.put("addressLookupEnabled", abiSettings.getAddressLookupEnabled())
                    } catch (e: JSONException) {
                        // do nothing
                    }

                    // The JSON is written even when incomplete, and commit() persists it
                    // synchronously.
                    editor.putString("abi_settings", JSONObjectInstrumentation.toString(jsonObject)).commit()
                }

                val pseSettings = settingsResponse.pseSettings
                // Same pattern as the block above: up to three fields are stored as JSON under the
                // "PSE_settings" key, and a JSONException leaves out the keys that follow.
                run {
                    val editor = sharedPreferencesManager.sharedPreferences.edit()
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("blockedCyteTixProductCodes", pseSettings.getBlockedCyteTixProductCodes())
                        jsonObject.put("blockedKnivesProductCodes", pseSettings.getBlockedKnivesProductCodes())
                        jsonObject.put("shouldBlockPSE", pseSettings.getShouldBlockPse())
                    } catch (e: JSONException) {
                        // do nothing
                    }

                    editor.putString("PSE_settings", JSONObjectInstrumentation.toString(jsonObject)).commit()
                }

               /**
                * Persist address details titles list separately from other shared preferences data
                */
                sharedPreferencesManager.addressDetailsTitlesList = settingsResponse.addressDetailsTitles

                // Runs only after every write above has finished, and only on the success path.
                diagnosticHelper.recordSettingsLoaded()
            }
        })

    }
}
