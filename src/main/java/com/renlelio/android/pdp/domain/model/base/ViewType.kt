/*
 * Defines the product page's component kinds as enum constants, each paired with a fixed string
 * key in value. The layout models below read viewType from JSON as a plain String, not as this
 * enum. Any matching between the two therefore has to compare against value, never against the
 * constant's name.
 */
package com.renlelio.android.pdp.domain.model.base

/**
 * A constant can be renamed without effect on value, but changing a value changes which key that
 * constant stands for.
 */
enum class ViewType(val value: String) {
    PRODUCT_TITLE_HEADING(value = "productTitleHeading"),
    CAROUSEL(value = "carousel"),
    CAROUSEL_AND_TAG_STAR(value = "carouselAndTaggstar"),
    PRODUCT_TITLE(value = "productTitle"),
    PRICING(value = "pricing"),
    TEXT_LIST(value = "textList"),
    STAR_RATING(value = "starRating"),
    QUANTITY_STEPPER(value = "quantityStepper"),
    /**
     * The key is rowItem, not rowType, so deriving the key from the constant name would miss this
     * entry.
     */
    ROW_TYPE(value = "rowItem"),
    PRIMARY_BUTTON(value = "primaryButton"),
    SECONDARY_BUTTON(value = "secondaryButton"),
    ADDITIONAL_SERVICES(value = "additionalServices"),
    RETURN_POLICY(value = "returnPolicy"),
    WISHLIST_AND_SHARE(value = "wishlistAndShare"),
    COLOUR_SELECTION(value = "colourSelection"),
    SIZE_SELECTION(value = "sizeSelection"),
    STANDARD_SELECTION(value = "standardSelection"),
    ONLINE_STOCK_MESSAGE(value = "onlineStockMessage"),
    AGE_RESTRICTION(value = "ageRestriction"),
    CANONICAL_PATHS(value = "canonicalPaths"),
    TAG_STAR(value = "taggstar"),
    PROMOTIONAL_MESSAGES(value = "promotionalMessages"),
    ADDITIONAL_MESSAGES(value = "additionalMessages"),
    FEATURE_MESSAGES(value = "featureMessages"),
    RECOMMENDATIONS(value = "recommendations"),
    SPACER(value = "spacer"),
    REVIEWS(value = "reviews"),
    HIGHLIGHTED_REVIEW_SUMMARY(value = "highlightedReviewSummary"),
    WRITE_REVIEW(value = "writeReview"),
    RATING_ITEMS(value = "ratingItems"),
    RATING_QUESTIONS(value = "ratingQuestions"),
    HIGHLIGHTED_REVIEW(value = "highlightedReview"),
    BRAND_HEADER(value = "brandHeader"),
    FAVOURITE_STORE(value = "favouriteStore"),
    VIRTUAL_SOFA(value = "virtualSofa"),
    VIRTUAL_LIPSTICK(value = "virtualLipstick"),
    INFORMATION(value = "information"),
    CREDIT_OFFERINGS(value = "creditOfferings"),
    CREDIT_FOOTER(value = "creditFooter"),
    TRADE_IN(value = "tradeIn"),
    /**
     * This key and the one on BEST_REVIEW share nothing with their constant names; keep them
     * exactly as written.
     */
    ENERGY_RATING(value = "fennoTia"),
    DELIVERY_HIGHLIGHT(value = "deliveryHighlight"),
    HIGHLIGHTED_RATING_REVIEW(value = "highlightedRatingReview"),
    STICKY_ADD_TO_BASKET(value = "stickyAddToBasket"),
    EXPRESS_CHECKOUT(value = "expressCheckout"),
    FIT_RATING(value = "fitRating"),
    /**
     * Here the key is plural (recommendationsGroup) while the constant name is singular.
     */
    RECOMMENDATION_GROUP(value = "recommendationsGroup"),
    BEST_REVIEW(value = "jallaFen"),
    /**
     * In this key Small comes last and Review is dropped, unlike the constant name.
     */
    SMALL_HIGHLIGHTED_RATING_REVIEW(value = "highlightedRatingSmall"),
    SHIP_FROM_STORE(value = "shipFromStore")
}
