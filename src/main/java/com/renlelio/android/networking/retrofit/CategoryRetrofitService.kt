/*
 * Loads channel categories and their content through ApiService. Both endpoint URLs come from the
 * details object that getDiagnossticHelper returns from the TimestampStore.
 */
package com.renlelio.android.networking.retrofit

import api.ApiService
import io.reactivex.rxjava3.core.Single as p_2
import categories.ChannelCategoriesResponse
import cf.f
import com.google.gson.Gson
import com.renlelio.android.networking.responses.ChanelCategoryResponse
import preferences.TimestampStore

class CategoryRetrofitService(
    private val categoryApi: ApiService,
    private val sharedPreferencesManager: TimestampStore,
    private val gson: Gson
) {

    fun chanelCategories(): p_2<ChannelCategoriesResponse> {
        // The URL details are read again on every call, so a changed stored URL applies to the
        // next request.
        val categoiesUrlDetails = sharedPreferencesManager.getDiagnossticHelper()
        return categoryApi.getChannelCategories(categoiesUrlDetails.categoriesUrl)
            .k(f(ChannelCategoriesResponse()))
    }

    fun chanelCategoryContent(): p_2<ChanelCategoryResponse> {
        val categoiesUrlDetails = sharedPreferencesManager.getDiagnossticHelper()
        return categoryApi.getChanelCategoryContent(categoiesUrlDetails.chanelCategoryContentUrl)
            .k(f(ChanelCategoryResponse(gson, categoiesUrlDetails.isSlotImageContainer)))
    }

}
