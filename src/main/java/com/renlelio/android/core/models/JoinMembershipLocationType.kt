/*
 * Lists the places a membership join can start from, each with its identifying string value.
 */
package com.renlelio.android.core.models

enum class JoinMembershipLocationType(val value: String) {
    REWARDS("rewardsPebblesNav"),
    MEMBERSHIP("membershipcardPebblesNav"),
    HOMEPAGE("homepageComponent"),
    IN_STORE_MODE("instoreMode"),
    IN_STORE_RECEIPTS("instoreReceipts"),
    WEB_VIEW("webView");
}
