package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each JsonField name must match its config key exactly, while the Kotlin property may differ, as
 * marketingPref does for marketingPreference. Every field is a non-null String defaulting to an
 * empty string, so ExternalLinks() builds an instance with every link empty. Because this is a
 * data class, equality compares all twenty-nine fields, and copy() can replace single links.
 */
data class ExternalLinks(
    @JsonField("contactPromise") val contactPromise: String = "",
    @JsonField("contactUs") val contactUs: String = "",
    @JsonField("securityAndPrivacy") val securityAndPrivacy: String = "",
    @JsonField("frequentlyAskedQuestions") val frequentlyAskedQuestions: String = "",
    @JsonField("customerServices") val customerServices: String = "",
    @JsonField("accessibilityStatement") val accessibilityStatement: String = "",
    @JsonField("termsAndConditions") val termsAndConditions: String = "",
    @JsonField("mobileSitePath") val mobileSitePath: String = "",
    @JsonField("changeCancelOrder") val changeCancelOrder: String = "",
    @JsonField("receivedOrder") val receivedOrder: String = "",
    @JsonField("returnsAndRefunds") val returnsAndRefunds: String = "",
    @JsonField("returnsPolicy") val returnsPolicy: String = "",
    @JsonField("receivedDamageItems") val receivedDamageItems: String = "",
    @JsonField("contactCustomerService") val contactCustomerService: String = "",
    @JsonField("marketingPreference") val marketingPref: String = "",
    @JsonField("signup") val signup: String = "",
    @JsonField("learnAboutWishList") val learnAboutWishList: String = "",
    @JsonField("editEmailAddress") val editEmailAddress: String = "",
    @JsonField("dateOfBirth") val dateOfBirth: String = "",
    @JsonField("accountLearnMore") val accountLearnMore: String = "",
    @JsonField("accountFindOutMore") val accountFindOutMore: String = "",
    @JsonField("accountFashionCycle") val accountFashionCycle: String = "",
    @JsonField("rewardsMembersWeek") val rewardsMembersWeek: String = "",
    @JsonField("contactUsRefunds") val contactUsRefunds: String = "",
    @JsonField("customerServicesReturns") val customerServicesReturns: String = "",
    @JsonField("seeWhatsOnMembersWeek") val seeWhatsOnMembersWeek: String = "",
    @JsonField("cookies") val cookies: String = "",
    @JsonField("pricePromiseSummary") val pricePromiseSummary: String = "",
    @JsonField("pricePromiseForm") val pricePromiseForm: String = ""
) {
    /** The privacy notice the forms link to: the security and privacy page. */
    val privacyNoticeUrl: String
        get() = securityAndPrivacy
}
