package com.renlelio.android.model

/**
 * Enum type for different Banner Types.
 */
enum class BannerType {
    /**
     * Video.
     */
    Video,

    /**
     * Category Browse.
     */
    CategoryBrowse,

    /**
     * Category ProductList.
     */
    CategoryProductList,

    /**
     * Product.
     */
    Product,

    /**
     * Search.
     */
    Search,

    /**
     * URL.
     */
    URL,

    /**
     * WebContentView.
     */
    WebContentView,

    /**
     * None.
     */
    NONE
}
