/*
 * Carries two optional user flags that Gson reads from config JSON.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * A null flag means the JSON did not set it, which is distinct from false.
 */
public data class OnboardingUser(
    @field:SerializedName("loggedIn")
    val loggedIn: Boolean? = null,
    @field:SerializedName("myJLMember")
    val myJLMember: Boolean? = null,
)
