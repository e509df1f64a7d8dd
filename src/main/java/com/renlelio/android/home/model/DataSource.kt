/*
 * Three data sources, each paired with a value string exposed via StringValued; Gson handles the
 * type through EnumByValueAdapter.
 */
package com.renlelio.android.home.model

import com.google.gson.annotations.JsonAdapter

import com.renlelio.android.core.adapter.EnumByValueAdapter

import app.core.values.StringValued

@JsonAdapter(EnumByValueAdapter::class)
enum class DataSource(override val value: String) : StringValued {
    RECOMMENDATIONS("recommandations"),
    FIRST_TO_BUY("firstToBuy"),
    RECENTLY_VIEWED("recentlyViewed")
}
