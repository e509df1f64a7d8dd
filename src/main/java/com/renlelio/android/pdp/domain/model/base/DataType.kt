/*
 * Lists the known layout data types, each paired with the exact string that identifies it in
 * layout data, and resolves such a string back to its entry.
 */
package com.renlelio.android.pdp.domain.model.base

/**
 * Lookups compare value, not the constant name, so FIT_RATING matches "generic" and
 * CLEARANCE_OUTLET matches "aboutOurReturns"; renaming a constant is harmless but changing a value
 * string breaks matching.
 */
enum class DataType(val value: String) {
    MEDIA("media"),
    MEDIA_AND_SOCIAL_PROOF("mediaAndTaggstar"),
    PRODUCT_TITLE_HEADING("productTitleHeading"),
    PRODUCT_TITLE("productTitle"),
    PRICING("pricing"),
    INCLUDED_SERVICES("includedServices"),
    REVIEW_SUMMARY("reviewSummary"),
    STOCK_QUANTITY("stockQuantity"),
    ADD_TO_BASKET("addToBasket"),
    NOTIFY_AVAILABLE("notifyMeWhenAvailable"),
    STORE_STOCK("storeStock"),
    PRODUCT_INFORMATION("productInformation"),
    DELIVERY_INFORMATION("deliveryInformation"),
    SPECIFICATIONS("specifications"),
    REVIEWS("reviews"),
    RETURNS_INFORMATION("returnsInformation"),
    BRAND_INFORMATION("brandInformation"),
    ADDITIONAL_SERVICES("additionalServices"),
    FBL_RETURN_POLICY("fblReturnPolicy"),
    WISHLIST("wishlist"),

    // Variants
    COLOUR_SELECTION("colourSelection"),
    SIZE_SELECTION("sizeSelection"),
    STANDARD_SELECTION("standardSelection"),

    ONLINE_STOCK_MESSAGE("onlineStockMessage"),
    AGE_RESTRICTION("ageRestriction"),

    CANONICAL_PATHS("canonicalPaths"),

    /**
     * Matching is exact and case-sensitive, so "taggstar" resolves only to TAG_STAR, never to
     * MEDIA_AND_SOCIAL_PROOF, whose value merely contains it.
     */
    TAG_STAR("taggstar"),
    PROMOTIONAL_MESSAGES("promotionalMessages"),
    ADDITIONAL_MESSAGES("additionalMessages"),
    FEATURE_MESSAGES("featureMessages"),
    ENDORSEMENT_MESSAGES("endorsementMessages"),
    PURCHASE_QUANTITY("purchaseQuantity"),

    // Product Interactions
    ALSO_VIEWED("alsoViewed"),
    ALSO_BOUGHT("alsoBought"),

    // Spacer
    SPACER("spacer"),

    // Reviews
    HIGHLIGHTED_REVIEW_SUMMARY("highlightedReviewSummary"),
    WRITE_REVIEW("writeReview"),

    // Ratings
    RATING_ITEMS("ratingItems"),
    RATING_QUESTIONS("ratingQuestions"),
    HIGHLIGHTED_REVIEW("highlightedReview"),

    // Brand Header
    BRAND_HEADER("brandHeader"),

    FAVOURITE_STORE("favouriteStore"),

    // AR & VR
    VIRTUAL_SOFA("virtualSofa"),
    VIRTUAL_LIPSTICK("virtualLipstick"),

    HOW_TO_USE("howToUse"),
    GAS_INSTALLATION("gasInstallation"),
    DISPOSAL_SERVICE("disposalService"),

    // Credit Offerings
    CREDIT_OFFERINGS("creditOfferings"),
    CREDIT_FOOTER("creditFooter"),

    TRADE_IN("tradeIn"),

    PRE_ORDER_INFORMATION("preorderInformation"),

    ENERGY_RATING("fennoTia"),
    DELIVERY_HIGHLIGHT("deliveryHighlight"),
    FLIX_MEDIA_INFORMATION("flixMediaInformation"),
    HIGHLIGHTED_RATING_REVIEW("highlightedRatingReview"),
    STICKY_ADD_TO_BASKET("stickyAddToBasket"),
    EXPRESS_CHECKOUT("expressCheckout"),

    CLEARANCE_OUTLET("aboutOurReturns"),

    OUTLET_INFO("outletInfo"),

    FIT_RATING("generic"),

    RECOMMENDATION_GROUP("recommendationsGroup"),

    BEST_REVIEW("jallaFen"),

    SHIP_FROM_STORE("shipFromStore");

    companion object {
        /**
         * Returns null for an unknown string; all values are distinct, so findLast and the
         * firstOrNull used by LayoutItem give the same entry, but a duplicated value would make
         * them disagree.
         */
        fun fromString(value: String): DataType? =
            entries.findLast { it.value == value }
    }

}
