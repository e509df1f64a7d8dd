/*
 * Wraps a list of feature items so it can travel through a Parcel. writeToParcel writes the list
 * as a typed list, and the Parcel constructor, reached through CREATOR, rebuilds it with the item
 * type's CREATOR, so both sides must keep the same format.
 */
package com.renlelio.android.model

import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.product_common.models.NewFeatureGranular
import java.util.ArrayList

/**
 * Model for the feature Granular list intent.
 *
 */
class FeatureList : Parcelable {

    /**
     * List of Feature Granular.
     */
    private var featureList: ArrayList<NewFeatureGranular>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (parcel != null) {
            parcel.writeTypedList(this.featureList)
        }
    }

    constructor(featureSpecs: ArrayList<NewFeatureGranular>?){
        this.featureList = featureSpecs
    }

    constructor(`in`: Parcel) {
        // A null list written by writeTypedList comes back as null here.
        featureList = `in`.createTypedArrayList(NewFeatureGranular.CREATOR)
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also show in this object.
     */
    fun getList():ArrayList<NewFeatureGranular>? {
        return featureList
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FeatureList> = object : Parcelable.Creator<FeatureList> {
            override fun createFromParcel(source: Parcel): FeatureList {
                return FeatureList(source)
            }

            override fun newArray(size: Int): Array<FeatureList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
