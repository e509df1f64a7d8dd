/*
 * Carries the URL and view type for a web view dialog component, filled by Gson through the
 * serialized names and passed through a Parcel. Being a data class, its equality, hash and string
 * form come from url and typeOfView.
 */
package com.renlelio.android.ui.dialog.data.component_data.webView

import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.core.models.ui.ComponentData
import com.google.gson.annotations.SerializedName

data class WebViewComponentData(
    @SerializedName("url")
    val url: String,
    @SerializedName("typeOfView")
    override var typeOfView: String
) : ComponentData(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewComponentData> =
            object : Parcelable.Creator<WebViewComponentData> {
                override fun newArray(size: Int): Array<WebViewComponentData?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): WebViewComponentData? {
                    return with(parcel) {
                        // Kotlin evaluates named arguments in the order written, so url is read
                        // before typeOfView, matching writeToParcel; swapping these two lines
                        // would swap the values.
                        WebViewComponentData(
                            url = readString()!!,
                            typeOfView = readString()!!
                        )
                    }
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(url)
            writeString(typeOfView)
        }
    }
}
