/*
 * Collects string constants that name PDP screen elements, such as lists, checkboxes, quantity
 * controls and information buttons, so screen code and lookups share one spelling.
 */
package com.renlelio.android.pdp.presentation.model

internal object PDPTestTags {
    const val GRID_VERTICAL_SIZE = "lazyVerticalGridSizes"
    const val LIST_COLORS = "lazyRowColors"
    /**
     * Unlike its neighbours, its name marks it as a content description, and its value is a
     * readable word rather than a camel-case tag.
     */
    const val BACK_BUTTON_CONTENT_DESCRIPTION = "Back"
    const val STAR_RATING = "starRating"
    const val MAIN_LIST_PDP = "mainPDPList"
    const val CHECK_BOX_ADDITIONAL_SERVICES = "checkBoxAdditionalServices"
    const val CHECK_BOX_FBL = "checkBoxFBLReturnPolicy"
    const val ADD_TO_BASKET_BUTTON = "addToBasket"
    const val REMOVE_QUANTITY = "removeQuantity"
    const val ADD_MORE_QUANTITY = "addMoreQuantity"
    const val RETURNS_BUTTON = "returnsInformation"
    const val PRODUCT_INFORMATION_BUTTON = "productInformation"
    const val PRODUCT_SPECIFICATION_BUTTON = "specifications"
    const val DELIVERY_BUTTON = "deliveryInformation"
    const val BRAND_INFORMATION_BUTTON = "brandInformation"
    const val STORE_STOCK_BUTTON = "checkStockInStore"
    /**
     * These three expanded-review tags keep a jallaFen prefix in their values.
     */
    const val TAG_EXPANDED_REVIEW_PARENT_LAYOUT = "jallaFenParentLayout"
    const val TAG_EXPANDED_REVIEW_REVIEW_COPY = "jallaFenReviewCopy"
    const val TAG_EXPANDED_REVIEW_READ_MORE_BTN = "jallaFenReadMoreBtn"
    const val TAG_EXPRESS_CHECKOUT = "expressCheckout"
    const val TAG_QUANTITY_PICKER = "picker"
    const val TAG_SHIP_FROM_STORE = "shipFromStoreTestTag"
}
