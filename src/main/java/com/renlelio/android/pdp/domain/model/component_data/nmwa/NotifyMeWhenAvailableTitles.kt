package com.renlelio.android.pdp.domain.model.component_data.nmwa

import com.google.gson.annotations.SerializedName as JsonField

data class NotifyMeWhenAvailableTitles(
  @JsonField("onRelease") val onRelease: String,
  @JsonField("newlyInStock") val newlyInStock: String,
  @JsonField("backInStock") val backInStock: String,
  @JsonField("onPreorderLaunch") val onPreorderLaunch: String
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
