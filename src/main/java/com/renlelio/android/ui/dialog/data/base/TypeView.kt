/*
 * Lists the kinds of dialog view, each paired with a lowercase string value; being Parcelable, a
 * constant can be written into a Parcel or Bundle.
 */
package com.renlelio.android.ui.dialog.data.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TypeView(val value: String) : Parcelable {
    TITLE("title"),
    LIST_TITLE_DESCRIPTION("list_title_description"),
    HTML_TEXT("html_text"),
    WISHLISTS("wishlists"),
    ONBOARDING_SUCCESS("onboarding_success"),
    ONBOARDING_INITIAL("onboarding_initial"),
    ONBOARDING_TOGGLES("onboarding_toggles"),
    WEBVIEW("webview");

    companion object
}
