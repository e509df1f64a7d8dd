/*
 * Five permissions a Card can list; each has a value string via StringValued, and Gson converts
 * the enum with EnumByValueAdapter.
 */
package com.renlelio.android.home.model

import com.google.gson.annotations.JsonAdapter

import com.renlelio.android.core.adapter.EnumByValueAdapter

import app.core.values.StringValued

@JsonAdapter(EnumByValueAdapter::class)
enum class UserPermission(override val value: String) : StringValued {
    ANY("any"),
    LOGGED_OUT("loggedOut"),
    LOGGED_IN("loggedIn"),
    LOYALTY("loyalty"),
    NON_LOYALTY("nonLoyalty")
}
