/*
 * Lists the user states that a Card's permissions list can name, each paired with its string value
 * for EnumByValueAdapter.
 */
package com.renlelio.android.ui.model.home

import com.google.gson.annotations.JsonAdapter
import com.renlelio.android.core.adapter.EnumByValueAdapter
import app.core.values.StringValued

@JsonAdapter(EnumByValueAdapter::class)
enum class UserPermission(override val value: String): StringValued {
    ANY("any"),
    LOGGED_OUT("loggedOut"),
    LOGGED_IN("loggedIn"),
    LOYALTY("loyalty"),
    NON_LOYALTY("nonLoyalty");

}
