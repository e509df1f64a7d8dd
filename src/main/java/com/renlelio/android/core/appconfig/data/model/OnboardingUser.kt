package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both flags default to null, so an unset value stays distinct from false.
 */
public data class OnboardingUser(
    @field:JsonField("loggedIn")
    val loggedIn: Boolean? = null,
    @field:JsonField("myJLMember")
    val myJLMember: Boolean? = null,
)
