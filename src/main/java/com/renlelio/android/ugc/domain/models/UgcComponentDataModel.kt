/*
 * Describes a UGC component for display: its images, an optional button, colors, texts, tracking
 * data and a ClickOrigin. It implements Parcelable by hand, and writeToParcel and DataModelCreator
 * must handle the fields in the same sequence. When galleryTitle and galleryBody are not given,
 * they fall back to title and body. When clickOrigin is not given, it is built from adapterItemId,
 * trackingId and type.
 */
package com.renlelio.android.ugc.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.ui.UgcComponent
import com.renlelio.android.ui.color.UnresolvedColor
import com.renlelio.android.ui.model.ButtonData

/**
 * Defaults are evaluated once, at construction. If adapterItemId is reassigned later, clickOrigin
 * keeps the old value. copy() also keeps the current galleryTitle and galleryBody even when title
 * or body change.
 */
data class UgcComponentDataModel(
    val images: List<UgcComponent> = listOf(),
    val button: ButtonData?,
    val textColor: UnresolvedColor,
    val tileBackground: UnresolvedColor,
    val background: UnresolvedColor,
    val icon: String?,
    val title: String?,
    val body: String?,
    val galleryTitle: String? = title,
    val galleryBody: String? = body,
    val trackingId: String?,
    val accessibilityTitle: String?,
    override var adapterItemId: String,
    override val type: String = "UGC_COMPONENT",
    val findingMethod: String?,
    val findingReferenceValue: String?,
    val clickOrigin: ClickOrigin = ClickOrigin(
        adapterItemId,
        trackingId,
        type,
        adapterItemId
    )
) : UgcComponent(), Parcelable {

    /** This component showing the given gallery posts as its images. */
    fun withImages(gallery: List<UgcComponent>): UgcComponentDataModel = copy(images = gallery)

    // Images are not written to the parcel; a restored model starts with an empty list.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // button may be null; writeParcelable records the null, so the matching readParcelable
        // returns null.
        dest.writeParcelable(button, flags)
        dest.writeParcelable(textColor, flags)
        dest.writeParcelable(tileBackground, flags)
        dest.writeParcelable(background, flags)
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(galleryTitle)
        dest.writeString(galleryBody)
        dest.writeString(trackingId)
        dest.writeString(accessibilityTitle)
        dest.writeString(adapterItemId)
        dest.writeString(type)
        dest.writeString(findingMethod)
        dest.writeString(findingReferenceValue)
        dest.writeParcelable(clickOrigin, flags)
    }

    class DataModelCreator : Parcelable.Creator<UgcComponentDataModel> {

        /**
         * The reads must follow the write order field by field; moving a field in only one of the
         * two methods shifts every value after it. The stored clickOrigin and gallery texts are
         * passed in explicitly, so their defaults are not recomputed.
         */
        override fun createFromParcel(parcel: Parcel): UgcComponentDataModel = UgcComponentDataModel(
            button = parcel.readParcelable(UgcComponentDataModel::class.java.classLoader),
            textColor = parcel.readParcelable(UgcComponentDataModel::class.java.classLoader)!!,
            tileBackground = parcel.readParcelable(UgcComponentDataModel::class.java.classLoader)!!,
            background = parcel.readParcelable(UgcComponentDataModel::class.java.classLoader)!!,
            icon = parcel.readString(),
            title = parcel.readString(),
            body = parcel.readString(),
            galleryTitle = parcel.readString(),
            galleryBody = parcel.readString(),
            trackingId = parcel.readString(),
            accessibilityTitle = parcel.readString(),
            adapterItemId = parcel.readString()!!,
            type = parcel.readString()!!,
            findingMethod = parcel.readString(),
            findingReferenceValue = parcel.readString(),
            clickOrigin = parcel.readParcelable(UgcComponentDataModel::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<UgcComponentDataModel?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        @Suppress("ConstPropertyName")
        val CREATOR: Parcelable.Creator<UgcComponentDataModel> = DataModelCreator()
    }
}
