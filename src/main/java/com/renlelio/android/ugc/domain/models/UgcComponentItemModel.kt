/*
 * Describes one UGC post, with its images, videos, author, products and media carousel items, and
 * flattens it to and from a Parcel. The secondary constructor fills in fixed type, adapter id and
 * click-origin values. writeToParcel and CREATOR.createFromParcel must read and write fields in
 * exactly the same order. Lists are stored as a count followed by that many records.
 */
package com.renlelio.android.ugc.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.ui.UgcComponent
import com.renlelio.android.ui.views.composables.media_carousel.MediaItem
import com.renlelio.android.ui.views.composables.media_carousel.MediaItemType

data class
UgcComponentItemModel(
    val images: List<ImagesForUgcComponent>,
    val video: List<String>?,
    val postId: String,
    val author: String?,
    val source: String?,
    val isPartner : Boolean,
    val postDescription: String?,
    val publishedDate: String,
    var accessibleTitle: String?,
    val products: List<UgcProducts>,
    val isMultiContent: Boolean,
    val listMediaItem : List<MediaItem>,
    override val type: String,
    override var adapterItemId: String,
    val clickOrigin: ClickOrigin,
    val mediaType: MediaItemType,
    val customEventID: String?
) : UgcComponent() {
    // Sets type and adapterItemId to "UGC_COMPONENT_ITEM". It also builds a ClickOrigin from that
    // same string and one null argument, so callers pass only the post data.
    constructor(
        images: List<ImagesForUgcComponent> ,
        video: List<String>?,
        postId: String,
        author: String?,
        source: String?,
        isPartner: Boolean,
        postDescription: String?,
        publishedDate: String,
        accessibleTitle: String?,
        products: List<UgcProducts>,
        isMultiContent: Boolean,
        listMediaItem: List<MediaItem>,
        mediaType: MediaItemType,
        customEventID: String?,
    ) : this(images, video, postId, author, source,
        isPartner, postDescription,
        publishedDate, accessibleTitle, products,isMultiContent, listMediaItem,
        "UGC_COMPONENT_ITEM", "UGC_COMPONENT_ITEM",ClickOrigin("UGC_COMPONENT_ITEM",
            null,
            "UGC_COMPONENT_ITEM",
            "UGC_COMPONENT_ITEM"
        ),
        mediaType =mediaType,
        customEventID =customEventID
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count is written before the records so the reader knows how many to read back. For
        // example, two images write 2 followed by two image records, and the reader then repeats
        // its read twice.
        dest.writeInt(images.size)
        images.forEach { t -> t.writeToParcel(dest, flags) }
        // A null video list is stored in a form that createStringArrayList reads back as null,
        // which keeps the nullable field intact.
        dest.writeStringList(video)
        dest.writeString(postId)
        dest.writeString(author)
        dest.writeString(source)
        // Booleans are stored as 1 or 0 and read back as nonzero means true.
        dest.writeInt(if (isPartner) 1 else 0)
        dest.writeString(postDescription)
        dest.writeString(publishedDate)
        dest.writeString(accessibleTitle)
        dest.writeInt(products.size)
        products.forEach { t -> t.writeToParcel(dest, flags) }
        dest.writeInt(if (isMultiContent) 1 else 0)
        dest.writeInt(listMediaItem.size)
        // MediaItem values go through Java serialization and are cast back to MediaItem when read.
        listMediaItem.forEach { t -> dest.writeSerializable(t) }
        dest.writeString(type)
        dest.writeString(adapterItemId)
        dest.writeParcelable(clickOrigin, flags)
        // The enum is stored by its constant name and restored with valueOf. An unknown name makes
        // reading throw IllegalArgumentException.
        dest.writeString(mediaType.name)
        dest.writeString(customEventID)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UgcComponentItemModel> {
            override fun createFromParcel(parcel: Parcel): UgcComponentItemModel {
                // Reads the count first and then calls ImagesForUgcComponent's creator that many
                // times, mirroring the write side.
                val images = ArrayList<ImagesForUgcComponent>().apply {
                    repeat(parcel.readInt()) { add(ImagesForUgcComponent.CREATOR.createFromParcel(parcel)) }
                }
                val video = parcel.createStringArrayList()
                val postId = parcel.readString()
                val author = parcel.readString()
                val source = parcel.readString()
                val isPartner = parcel.readInt() != 0
                val postDescription = parcel.readString()
                val publishedDate = parcel.readString()
                val accessibleTitle = parcel.readString()
                val products = ArrayList<UgcProducts>().apply {
                    repeat(parcel.readInt()) { add(UgcProducts.CREATOR.createFromParcel(parcel)) }
                }
                val isMultiContent = parcel.readInt() != 0
                val listMediaItem = ArrayList<MediaItem>().apply {
                    // An unchecked cast is used here, so a serialized object of another type would
                    // throw ClassCastException.
                    repeat(parcel.readInt()){add(parcel.readSerializable() as MediaItem)}
                }
                val type = parcel.readString()
                val adapterItemId = parcel.readString()
                // This class's class loader is passed so that the ClickOrigin type can be resolved
                // when it is unparcelled.
                val clickOrigin = parcel.readParcelable<ClickOrigin>(UgcComponentItemModel::class.java.classLoader)
                val mediaType = MediaItemType.valueOf(parcel.readString()!!)
                val customEventID = parcel.readString()
                // The !! checks throw NullPointerException if a string or ClickOrigin written for
                // a non-null field comes back null.
                return UgcComponentItemModel(
                    images, video, postId!!, author, source,
                    isPartner, postDescription,
                    publishedDate!!, accessibleTitle, products,isMultiContent, listMediaItem,
                    type!!, adapterItemId!!,clickOrigin!!, mediaType, customEventID
                )
            }

            override fun newArray(size: Int): Array<UgcComponentItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
