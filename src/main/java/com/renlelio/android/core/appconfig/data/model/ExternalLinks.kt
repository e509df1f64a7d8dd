package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName name must match its config key exactly, while the Kotlin property may differ, as
 * marketingPref does for marketingPreference. Every field is a non-null String defaulting to an
 * empty string, so ExternalLinks() builds an instance with every link empty. Because this is a
 * data class, equality compares all twenty-nine fields, and copy() can replace single links.
 */
data class ExternalLinks(
    @SerializedName("contactPromise") val contactPromise: String = "",
    @SerializedName("contactUs") val contactUs: String = "",
    @SerializedName("securityAndPrivacy") val securityAndPrivacy: String = "",
    @SerializedName("frequentlyAskedQuestions") val frequentlyAskedQuestions: String = "",
    @SerializedName("customerServices") val customerServices: String = "",
    @SerializedName("accessibilityStatement") val accessibilityStatement: String = "",
    @SerializedName("termsAndConditions") val termsAndConditions: String = "",
    @SerializedName("mobileSitePath") val mobileSitePath: String = "",
    @SerializedName("changeCancelOrder") val changeCancelOrder: String = "",
    @SerializedName("receivedOrder") val receivedOrder: String = "",
    @SerializedName("returnsAndRefunds") val returnsAndRefunds: String = "",
    @SerializedName("returnsPolicy") val returnsPolicy: String = "",
    @SerializedName("receivedDamageItems") val receivedDamageItems: String = "",
    @SerializedName("contactCustomerService") val contactCustomerService: String = "",
    @SerializedName("marketingPreference") val marketingPref: String = "",
    @SerializedName("signup") val signup: String = "",
    @SerializedName("learnAboutWishList") val learnAboutWishList: String = "",
    @SerializedName("editEmailAddress") val editEmailAddress: String = "",
    @SerializedName("dateOfBirth") val dateOfBirth: String = "",
    @SerializedName("accountLearnMore") val accountLearnMore: String = "",
    @SerializedName("accountFindOutMore") val accountFindOutMore: String = "",
    @SerializedName("accountFashionCycle") val accountFashionCycle: String = "",
    @SerializedName("rewardsMembersWeek") val rewardsMembersWeek: String = "",
    @SerializedName("contactUsRefunds") val contactUsRefunds: String = "",
    @SerializedName("customerServicesReturns") val customerServicesReturns: String = "",
    @SerializedName("seeWhatsOnMembersWeek") val seeWhatsOnMembersWeek: String = "",
    @SerializedName("cookies") val cookies: String = "",
    @SerializedName("pricePromiseSummary") val pricePromiseSummary: String = "",
    @SerializedName("pricePromiseForm") val pricePromiseForm: String = ""
) {
    /** The privacy notice the forms link to: the security and privacy page. */
    val privacyNoticeUrl: String
        get() = securityAndPrivacy
}
