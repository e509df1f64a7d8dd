/*
 * Holds an image set, made of an alt text and a list of URLs, built from a JSON object by parse.
 * It can travel through both Android parcels and Java serialization. writeToParcel and the CREATOR
 * must handle the same fields in the same order, altText first and then the URL list.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import java.io.Serializable

class NewImagesGranular : Parcelable, Serializable {

    var altText: String = ""
    var urlsList: List<String> = ArrayList()
        private set

    fun parse(image: JSONObject) {
        var aux: String?
        altText = image.optString(ALT_TEXT)

        // When the urls array is absent, the previous list stays in place. Otherwise a fresh list
        // replaces it, with each element turned into text by optString.
        val mJsonArray = image.optJSONArray(URLS)
        if (mJsonArray != null) {
            val mListOfUrls = ArrayList<String>()
            val mListOfUrlsSize = mJsonArray.length()

            for (index in 0 until mListOfUrlsSize) {
                aux = mJsonArray.optString(index)
                if (aux != null) {
                    mListOfUrls.add(aux)
                }
            }

            setUrls(mListOfUrls)
        }
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show through
     * urlsList.
     */
    fun setUrls(urls: ArrayList<String>) {
        this.urlsList = urls
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ALT_TEXT).append(": ").append(altText).append("\n")
        sb.append("\n").append(URLS).append(":").append("\n")
        for (url in urlsList) {
            sb.append(url).append("\n")
        }
        sb.append("\n")

        return sb.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(altText)
        parcel.writeList(urlsList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewImagesGranular> = object : Parcelable.Creator<NewImagesGranular> {
            override fun newArray(size: Int): Array<NewImagesGranular?> {
                return arrayOfNulls(size)
            }

            // A null alt text read from the parcel becomes an empty string, matching the non-null
            // field.
            override fun createFromParcel(parcel: Parcel): NewImagesGranular {
                val imagesGranular = NewImagesGranular()
                val list = ArrayList<String>()
                imagesGranular.altText = parcel.readString() ?: ""
                parcel.readList(list, String::class.java.classLoader)
                imagesGranular.setUrls(list)

                return imagesGranular
            }
        }
        const val serialVersionUID = 5294126255448364125L
        const val ALT_TEXT = "altText"
        const val URLS = "urls"
    }
}
