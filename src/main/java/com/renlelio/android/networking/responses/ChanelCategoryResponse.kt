/*
 * Parses a category JSON body into a Chanel object, passing along a string-to-string map decoded
 * with Gson from the aemImagePattern JSON given at construction.
 */
package com.renlelio.android.networking.responses

import com.google.gson.Gson
import com.renlelio.android.model.chanel.Chanel
import com.newrelic.agent.android.instrumentation.Instrumented
import network.BaseResponse
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

@Instrumented
class ChanelCategoryResponse(private val gson: Gson,
                             private val aemImagePattern: String) : BaseResponse() {

    private val mChanel = Chanel()

    val chanel: Chanel
        get() = mChanel

    @Throws(JSONException::class)
    override fun parseSuccess(response: String?) {
        // The TypeToken keeps the generic Map<String, String> type for Gson. If Gson returns null,
        // an empty map is passed on instead.
        val listType = object : TypeToken<Map<String, String>>() {}.type
        val imageBlackListMap: Map<String, String> = gson.fromJson<Map<String, String>>(aemImagePattern, listType) ?: mapOf()
        // Throws JSONException if the body is null or not a JSON object, as the @Throws declares.
        val jsonObjectJson = JSONObject(response)
        mChanel.parse(jsonObjectJson, imageBlackListMap)
    }
}
