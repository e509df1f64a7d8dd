/*
 * Gives list item models a common base in which each subclass supplies an adapter item id and a
 * type string and states whether it takes full-screen size. The companion holds the type strings.
 * Every value there is distinct, and several differ from their constant's name, so anything
 * matching a stored type must use the value, not the name. Being const, each value is inlined
 * where it is used. Renaming a constant leaves the strings unchanged, while editing a value
 * changes them.
 */
package app.ui.stub

import db.ItemTypeSource

/**
 * isFullScreenSize is open so a subclass can override it with a property of its own, such as a
 * data class constructor parameter.
 */
abstract class ViewTypes(open val isFullScreenSize: Boolean) : ItemTypeSource {

    /**
     * Abstract with no default, so every concrete subclass must supply it; nothing here checks it
     * for uniqueness.
     */
    abstract val adapterItemId: String

    /**
     * Nothing restricts this to the companion values; any string compiles, so a typo is not caught
     * here.
     */
    abstract val type: String

    /**
     * These are plain strings, so two constants sharing a value could not be told apart; none of
     * the values below repeats.
     */
    companion object {
        const val HELP_AND_CONTACT_ITEM = "HELP_AND_CONTACT_ITEM"
        const val VAT_ITEM = "VAT_ITEM"
        const val SEPARATOR = "SEPARATOR"
        const val OFFERS_ITEM_HOME = "OFFERS_ITEM_HOME"
        const val OBLELIX_INFO_ITEM = "OBLELIX_INFO_ITEM"
        const val FOOTER_ORDER_ITEM = "FOOTER_ORDER_ITEM"
        const val OBLELIX_SORT_ITEM = "OBLELIX_SORT_ITEM"
        /**
         * The value drops the _ITEM suffix that the name carries, so the stored key is
         * RETURN_SUCCESS_BLOCK.
         */
        const val RETURN_SUCCESS_BLOCK_ITEM = "RETURN_SUCCESS_BLOCK"
        const val RETURN_HEADER_UI_MODEL = "RETURN_HEADER_UI_MODEL"
        const val STUB_ITEM = "STUB_ITEM"
        const val STUB_BOTTOM_ITEM = "STUB_BOTTOM_ITEM"
        /**
         * The value shares only BANNER with the constant's name, so search by value when tracing
         * where this type is matched.
         */
        const val OWN_BRAND_BANNER = "ANYDAY_BANNER"
        const val CURRENT_ADDRESS = "CURRENT_ADDRESS"
        const val ADDRESS_HEADER_OTHER = "ADDRESS_HEADER_OTHER"
        const val ADDRESS_SUGGESTION_ITEM_DELEGATE = "ADDRESS_SUGGESTION_ITEM_DELEGATE"
        const val ADDRESS_ITEM_DELEGATE = "ADDRESS_ITEM_DELEGATE"
        const val ADDRESS_BUTTON_DELEGATE = "ADDRESS_BUTTON_DELEGATE"
        const val ADDRESS_TEXT_DELEGATE = "ADDRESS_TEXT_DELEGATE"
        const val OTHER_ADDRESS = "OTHER_ADDRESS"
        /**
         * REVIEW, like BANNER, CATEGORY, OFFERS and WISH_LIST, is also the start of other values
         * here, so any prefix match would catch more than one type.
         */
        const val REVIEW = "REVIEW"
        const val REVIEW_HEADER = "REVIEW_HEADER"
        const val PRODUCT_ITEM = "PRODUCT_ITEM"
        const val BANNER = "BANNER"
        const val BANNER_ITEM = "BANNER_ITEM"
        const val SHOW_NOW_ONLY_WITH_STOCK = "SHOW_NOW_ONLY_WITH_STOCK"
        const val RECOMMENDATION_LIST = "RECOMMENDATION_LIST"
        const val CHANEL_BANNER = "CHANEL_BANNER"
        const val CHANEL_IMAGE_CATEGORY = "CHANEL_IMAGE_CATEGORY"
        const val CHANEL_CATEGORY_TITLE = "CHANEL_CATEGORY_TITLE"
        const val CHANEL_CATEGORY_CHILD = "CHANEL_CATEGORY_CHILD"
        const val DIOR_BANNER = "DIOR_BANNER"
        const val CATEGORY_SECTION = "CATEGORY_SECTION"
        const val MENU_SECTION = "MENU_SECTION"
        const val MENU_CLICKABLE = "MENU_CLICKABLE"
        const val CATEGORY = "CATEGORY"
        const val CATEGORY_FOOTER = "CATEGORY_FOOTER"
        const val RANGE_PRODUCT_ITEM = "RANGE_PRODUCT_ITEM"
        const val RANGE_HEADER_ITEM = "RANGE_HEADER_ITEM"
        const val RECENTLY_VIEWED = "RECENTLY_VIEWED"
        /**
         * The value omits OVERALL, unlike the three REVIEW_OVERALL_ entries after it, which keep
         * it in both name and value.
         */
        const val REVIEW_OVERALL_ATTRIBUTE_ITEM = "REVIEW_ATTRIBUTE_ITEM"
        const val REVIEW_OVERALL_SINGLE_ATTRIBUTE_ITEM = "REVIEW_OVERALL_SINGLE_ATTRIBUTE_ITEM"
        const val REVIEW_OVERALL_RATING_ITEM = "REVIEW_OVERALL_RATING_ITEM"
        const val REVIEW_OVERALL_RATING_HEADER = "REVIEW_OVERALL_RATING_HEADER"
        const val REVIEW_ATTRIBUTE_STUB = "REVIEW_ATTRIBUTE_STUB"
        const val REVIEWS_SORTING_PANEL_OPTION = "REVIEWS_SORTING_PANEL_OPTION"
        const val REFINEMENT_TOGGLE_ITEM = "REFINEMENT_TOGGLE_ITEM"
        const val REFINEMENT_CATEGORY_ITEM = "REFINEMENT_CATEGORY_ITEM"
        const val REFINEMENT_DETAIL_ITEM = "REFINEMENT_DETAIL_ITEM"
        const val REVIEWS_FILTER_PANEL_OPTION = "REVIEWS_FILTER_PANEL_OPTION"
        const val PLP_SORTING_MENU_ITEM = "PLP_SORTING_MENU_ITEM"
        const val REVIEWS_SORTING_MENU_ITEM = "REVIEWS_SORTING_MENU_ITEM"
        const val REVIEW_COMMENT = "REVIEW_COMMENT"
        const val REVIEW_COMMENT_ATTRIBUTE_ITEM = "REVIEW_COMMENT_ATTRIBUTE_ITEM"
        const val REVIEW_IMAGE_ITEM = "REVIEW_IMAGE_ITEM"
        const val PRODUCTS_CAROUSEL_PAGE = "PRODUCTS_CAROUSEL_PAGE"
        const val SHOP_THE_LOOK = "SHOP_THE_LOOK"
        const val UGC_COMPONENT = "UGC_COMPONENT"
        const val PRODUCT_SPECIFICATION = "PRODUCT_SPECIFICATION"
        const val APP_ICON_ITEM = "APP_ICON_ITEM"
        const val MENU_LEARN_MORE = "MENU_LEARN_MORE"
        const val HERO_BANNER = "HERO_BANNER"
        const val COLOR_SIZE_ITEM = "COLOR_SIZE_ITEM"
        const val BUNDLE_INSTALLATION_AND_DISPOSAL = "BUNDLE_INSTALLATION_AND_DISPOSAL"
        const val BUNDLE_ITEM_SERVICE = "BUNDLE_ITEM_SERVICE"
        const val BUNDLE_ITEM_DETAILS = "BUNDLE_ITEM_DETAILS"
        const val BUNDLE_PRODUCT_CODE = "BUNDLE_PRODUCT_CODE"
        const val BUNDLE_ITEM = "BUNDLE_ITEM"
        const val SPECIAL_OFFERS_HEADER_BUNDLE = "SPECIAL_OFFERS_HEADER_BUNDLE"
        const val SPECIAL_BANNER = "SPECIAL_BANNER"
        /**
         * The value is EMERGENCY_BANNER, not SIMPLE_BANNER; code that finds this type by its
         * string must use the value.
         */
        const val SIMPLE_BANNER = "EMERGENCY_BANNER"
        const val ORDER_ADJUSTMENTS_ITEM = "ORDER_ADJUSTMENTS_ITEM"
        const val MENU_ACCOUNT_ANIMATION_ITEM = "MENU_ACCOUNT_ANIMATION_ITEM"
        const val BOTTOM_MENU_HEADER = "BOTTOM_MENU_HEADER"
        const val BUYERS_PROMOTION = "BUYERS_PROMOTION"
        const val FIRST_TO_BUY_VIEW_MORE = "FIRST_TO_BUY_VIEW_MORE"
        const val MENU_ITEM_FIRST_TO_BUY = "MENU_ITEM_FIRST_TO_BUY"
        /**
         * The value shortens KITCHEN_DRAWER to KD, as the RETAIL entry below does. Both stay
         * distinct from the OBLELIX_ values.
         */
        const val CACHED_KITCHEN_DRAWER_ONLINE = "CACHED_KD_ONLINE"
        /**
         * Only the ONLINE and RETAIL suffixes separate this value from the entry above, so both
         * must keep them to stay distinct.
         */
        const val CACHED_KITCHEN_DRAWER_RETAIL = "CACHED_KD_RETAIL"
        const val OBLELIX_RETURN_BANNER = "OBLELIX_RETURN_BANNER"
        const val SUB_CATEGORY = "SUB_CATEGORY"
        const val CITRUS_BANNER = "CITRUS_BANNER"
        const val WISH_LIST_CHECK_BOX_DELEGATE = "WISH_LIST_CHECK_BOX_DELEGATE"
        const val BUNDLE_WARRANTY_AND_PROTECTION = "BUNDLE_WARRANTY_AND_PROTECTION"
        const val MULTI_SKU_IMAGE = "MULTI_SKU_IMAGE"
        const val COLOR_PICKER_AR = "COLOR_PICKER_AR"
        /**
         * This value and PRODUCT_ITEM are separate keys, so a match on one never matches the
         * other.
         */
        const val WL_PRODUCT_ITEM = "WL_PRODUCT_ITEM"
        const val WISH_LIST_FOOTER = "WISH_LIST_FOOTER"
        const val WISH_LIST_HEADER = "WISH_LIST_HEADER"
        const val CTA_ITEM_UI_MODEL = "CTA_ITEM_UI_MODEL"
        const val ORDER_ITEM_SERVICES_UI_MODEL = "ORDER_ITEM_SERVICES_UI_MODEL"
        const val ORDER_ITEM_UI_MODEL = "ORDER_ITEM_UI_MODEL"
        const val DELIVER_HEADER = "DELIVER_HEADER"
        const val DELIVERY_MAIN_HEADER = "DELIVERY_MAIN_HEADER"
        const val DELIVERY_UI_MODEL = "DELIVERY_UI_MODEL"
        const val DEPARTMENT_HEADER = "DEPARTMENT_HEADER"
        const val DEPARTMENT_SECTION_HEADER = "DEPARTMENT_SECTION_HEADER"
        const val DEPARTMENT_ITEM_HOME = "DEPARTMENT_ITEM_HOME"
        const val DEPARTMENT_SECTION_HOME = "DEPARTMENT_SECTION_HOME"
        const val AWARDS = "AWARDS"
        const val OFFERS = "OFFERS"
        const val KITCHEN_DRAWER_HEADER_FOOTER_ITEM = "KITCHEN_DRAWER_HEADER_FOOTER_ITEM"
        const val KITCHEN_DRAWER_ITEM_DELEGATE = "KITCHEN_DRAWER_ITEM_DELEGATE"
        /**
         * The value carries ONLY, which the constant's name leaves out.
         */
        const val APP_BEAUTY_BANNER = "APP_ONLY_BEAUTY_BANNER"
        const val MENU_FAMILY_LIFE_BANNER_ITEM = "MENU_FAMILY_LIFE_BANNER_ITEM"
        const val MENU_VERSION_INFO = "MENU_VERSION_INFO"
        const val MENU_ITEM_LOGIN = "MENU_ITEM_LOGIN"
        const val MENU_ITEM_RETURN = "MENU_ITEM_RETURN"
        const val MENU_ITEM_ORDERS = "MENU_ITEM_ORDERS"
        const val MENU_ITEM_SIGN_OUT = "MENU_ITEM_SIGN_OUT"
        const val MENU_ACCOUNT_CARDS = "MENU_ACCOUNT_CARDS"
        const val THINGS_WE_LOVE_ITEM = "THINGS_WE_LOVE_ITEM"
        const val ITEM_SAVE_FOR_LATER_IMAGE = "ITEM_SAVE_FOR_LATER_IMAGE"
        const val PAYMENT_HEADER_ITEM = "PAYMENT_HEADER_ITEM"
        const val CAROUSEL_PRODUCT_IMAGE = "CAROUSEL_PRODUCT_IMAGE"
        const val OUT_OF_STOCK_ITEM = "OUT_OF_STOCK_ITEM"
        const val REPORT_REASON_ITEM = "REPORT_REASON_ITEM"
        const val PLP_WL_BUTTONS = "PLP_WL_BUTTONS"
        const val SELECT_STORE_ITEM = "SELECT_STORE_ITEM"
        const val CHECK_STORE_ITEM = "CHECK_STORE_ITEM"
        const val CHECK_STORE_HEADER = "CHECK_STORE_HEADER"
        const val WRITE_REVIEW_RATING_QUESTION = "WRITE_REVIEW_RATING_QUESTION"
        const val WRITE_REVIEW_HEADER = "WRITE_REVIEW_HEADER"
        const val CHRISTMAS_BANNER = "CHRISTMAS_BANNER"
        const val MEMBERS_WEEK_BANNER = "MEMBERS_WEEK_BANNER"
        const val ITEM_RECOMMENDATIONS_PRODUCT = "ITEM_RECOMMENDATIONS_PRODUCT"
        const val ITEM_SPECIAL_OFFERS_MAIN_BUNDLE = "ITEM_SPECIAL_OFFERS_MAIN_BUNDLE"
        const val AR_BANNER = "AR_BANNER"
        const val SHOP_STOCK_EMPTY_STORES = "SHOP_STOCK_EMPTY_STORES"
        const val CATEGORY_BANNER = "CATEGORY_BANNER"
        const val ORDERS_SORTING_MENU_ITEM = "ORDERS_SORTING_MENU_ITEM"
        const val FAMILY_LIFE_BANNER = "FAMILY_LIFE_BANNER"
        const val WISH_LIST = "WISH_LIST"
        const val SEARCH_HISTORY_ITEM = "SEARCH_HISTORY_ITEM"
        const val CONTENT_BANNER = "CONTENT_BANNER"
        const val PAYMENT_ITEM = "PAYMENT_ITEM"
        const val SEARCH_SUGGESTION_ITEM = "SEARCH_SUGGESTION_ITEM"
        const val BASKET_PRODUCT = "BASKET_PRODUCT"
        const val BASKET_SERVICE = "BASKET_SERVICE"
        const val BASKET_ASAF_PRODUCT = "BASKET_ASAF_PRODUCT"
        const val DELIVERY_INFO = "DELIVERY_INFO"
        const val HEADER_RESULTS_ITEM = "HEADER_RESULTS_ITEM"
        const val ORDER_ONLINE_ITEM = "ORDER_ONLINE_ITEM"
        const val SEARCH_HISTORY_HEADER = "SEARCH_HISTORY_HEADER"
        /**
         * A new entry needs a value not used anywhere above, or two types would share one key.
         */
        const val BASKET_M2M_PRODUCT = "BASKET_M2M_PRODUCT"
    }
}
