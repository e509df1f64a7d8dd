/*
 * Lists the product-detail sections, each with a string key and a mutable slot for its content.
 */
package com.renlelio.android.productSectionDetail.domain.model

import app.productinfo.InformationDetail

/**
 * Enum constants are single instances, so a value stored in data is shared by every user of that
 * constant.
 */
enum class ProductSection(
    val value: String,
    var data: InformationDetail? = null
) {

    PRODUCT_INFO("product_info"),
    DELIVERY("delivery"),
    RETURN("return"),
    BRAND_INFO("brand_info"),
    SPECS("specs"),
    SPECIAL_OFFERS("special_offers"),
    RATINGS_AND_REVIEWS("ratings_and_reviews"),
    ADDITIONAL_MESSAGE("additional_message"),
    MORE_SERVICES_DETAILS("more_service_details"),
    FEATURE_MESSAGES("feature_messages"),
    HOW_TO_USE("how_to_use"),
    CLEARANCE_OUTLET("clearance_outlet");

    companion object

}
