/*
 * Room type converters that store a list of ElementRewardModel as a JSON text column using Gson,
 * with the calls wrapped by New Relic's Gson instrumentation.
 */
package com.renlelio.android.core.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlelio.android.core.db.entities.ElementRewardModel
import com.renlelio.android.core.db.entities.ElementType
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object RewardElementListConverter {

    @JvmStatic
    @TypeConverter
    fun parseRewardElements(rawJson: String?): List<ElementRewardModel>? = with(rawJson) {
        try {
            GsonInstrumentation.fromJson(Gson(), this, object : TypeToken<List<ElementRewardModel>>() {}.type)
        } catch (e: Exception) {
            // Text that is not a JSON list is kept as one NONE-typed element wrapping the raw
            // text. For example, stored text hello reads back as a single NONE element holding
            // hello.
            when (this) {
                null -> null
                else -> listOf(ElementRewardModel(ElementType.NONE, this))
            }
        }
    }

    /**
     * Gson writes a null list as the text null.
     */
    @JvmStatic
    @TypeConverter
    fun serializeRewardElements(rewardElements: List<ElementRewardModel>?) : String
        = GsonInstrumentation.toJson(Gson(), rewardElements)
}
