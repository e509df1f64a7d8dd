/*
 * Holds the join-now row's clickable text and the membership-benefits content path; the caller
 * must supply the adapter id.
 */
package com.renlelio.android.account.model

import app.ui.stub.ViewTypes

data class JoinNowSectionModel(
    val clickableText: String,
    val membershipBenefitsContentPath: String,
    override val adapterItemId: String,
    override val type: String = "MENU_ITEM_JOIN_NOW"
) : ViewTypes(true)
