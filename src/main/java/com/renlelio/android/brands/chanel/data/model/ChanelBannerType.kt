/*
 * Names a closed set of eight banner kinds, the last being NONE.
 */
package com.renlelio.android.brands.chanel.data.model

enum class ChanelBannerType {
    Video,
    CategoryBrowse,
    CategoryProductList,
    Product,
    Search,
    URL,
    WebContentView,
    NONE
}
