package com.renlelio.android.pdp.domain.model.component_data.nmwa

import com.google.gson.annotations.SerializedName

data class NotifyMeWhenAvailableTitles(
  @SerializedName("onRelease") val onRelease: String,
  @SerializedName("newlyInStock") val newlyInStock: String,
  @SerializedName("backInStock") val backInStock: String,
  @SerializedName("onPreorderLaunch") val onPreorderLaunch: String
) {
    // Looks up the title whose property name equals the given key, or "" if none matches.
    fun getTitleMessage(key: String?): String {
        // Keys are matched against property names through reflection, so renaming a property
        // changes which keys resolve. A null key never matches.
        NotifyMeWhenAvailableTitles::class.java.declaredFields.forEach {
            if (it.name == key) {
                it.isAccessible = true
                return it.get(this) as String
            }
        }
        return ""
    }
}
