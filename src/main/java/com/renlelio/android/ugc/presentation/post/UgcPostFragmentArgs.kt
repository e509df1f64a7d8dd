/*
 * Carries the four navigation arguments of the post screen and converts them to and from a Bundle
 * or a SavedStateHandle under fixed string keys. toBundle stores each UgcComponent as Parcelable
 * or Serializable, depending on which interface the class implements. Both readers require the
 * ugcComponentDataModel, ugcComponentItemModel and recommendationProductIds keys, reject a null
 * item model or a null id array, and use true for showUgcGallery when its key is absent. equals
 * and hashCode are overridden so that the id array is compared by its contents rather than by
 * reference.
 */
package com.renlelio.android.ugc.presentation.post

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.ui.UgcComponent
import java.io.Serializable

data class UgcPostFragmentArgs(
    val ugcComponentDataModel: UgcComponent?,
    val ugcComponentItemModel: UgcComponent,
    val recommendationProductIds: Array<String>,
    val showUgcGallery: Boolean
    ) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the value, so a null data model still
        // takes a branch and is stored as null under its key; the key stays present, which both
        // readers require.
        if (Parcelable::class.java.isAssignableFrom(UgcComponent::class.java)) {
            result.putParcelable("ugcComponentDataModel", this.ugcComponentDataModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UgcComponent::class.java)) {
            result.putSerializable("ugcComponentDataModel", this.ugcComponentDataModel as Serializable?)
        } else {
            // Reached only when UgcComponent implements neither interface, in which case no Bundle
            // is built at all.
            throw UnsupportedOperationException(UgcComponent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(UgcComponent::class.java)) {
            // Unlike the data model, the item model is cast to a non-null type, matching its
            // non-null property.
            result.putParcelable("ugcComponentItemModel", this.ugcComponentItemModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UgcComponent::class.java)) {
            result.putSerializable("ugcComponentItemModel", this.ugcComponentItemModel as Serializable)
        } else {
            throw UnsupportedOperationException(UgcComponent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putBoolean("showUgcGallery", this.showUgcGallery)
        // Stored under the same key that fromBundle reads with getStringArray.
        result.putStringArray("recommendationProductIds", this.recommendationProductIds)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UgcPostFragmentArgs

        if (ugcComponentDataModel != other.ugcComponentDataModel) return false
        if (ugcComponentItemModel != other.ugcComponentItemModel) return false
        // contentEquals compares elements in order, so two instances built from separate arrays
        // both holding ["a", "b"] are equal, where plain array equality would compare references.
        if (!recommendationProductIds.contentEquals(other.recommendationProductIds)) return false
        if (showUgcGallery != other.showUgcGallery) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals with the usual 31 multiplier; a null data model adds 0,
        // and contentHashCode keeps the hash consistent with contentEquals.
        var result = ugcComponentDataModel?.hashCode() ?: 0
        result = 31 * result + ugcComponentItemModel.hashCode()
        result = 31 * result + recommendationProductIds.contentHashCode()
        result = 31 * result + showUgcGallery.hashCode()
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UgcPostFragmentArgs {
            // The class loader is set before any read so that unparcelling can resolve the
            // UgcComponent classes.
            bundle.setClassLoader(UgcPostFragmentArgs::class.java.classLoader)
            val ugcComponentDataModel: UgcComponent?
            if (bundle.containsKey("ugcComponentDataModel")) {
                if (Parcelable::class.java.isAssignableFrom(UgcComponent::class.java) || Serializable::class.java.isAssignableFrom(
                        UgcComponent::class.java)) {
                    // The key must exist, but its value may be null, which yields a null data
                    // model.
                    ugcComponentDataModel = bundle.get("ugcComponentDataModel") as UgcComponent?
                } else {
                    throw UnsupportedOperationException(UgcComponent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ugcComponentDataModel\" is missing and does not have an android:defaultValue")
            }

            val ugcComponentItemModel: UgcComponent?
            if (bundle.containsKey("ugcComponentItemModel")) {
                if (Parcelable::class.java.isAssignableFrom(UgcComponent::class.java) || Serializable::class.java.isAssignableFrom(
                        UgcComponent::class.java)) {
                    ugcComponentItemModel = bundle.get("ugcComponentItemModel") as UgcComponent?
                } else {
                    throw UnsupportedOperationException(UgcComponent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected because the constructor parameter is
                // non-null.
                if (ugcComponentItemModel == null) {
                    throw IllegalArgumentException("Argument \"ugcComponentItemModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ugcComponentItemModel\" is missing and does not have an android:defaultValue")
            }

            // getBoolean returns false for a missing key, so the key is checked first to apply the
            // default of true instead.
            val showUgcGallery: Boolean = if (bundle.containsKey("showUgcGallery")) {
                bundle.getBoolean("showUgcGallery")
            } else {
                true
            }

            val recommendationProductIds: Array<String>?
            if (bundle.containsKey("recommendationProductIds")) {
                recommendationProductIds = bundle.getStringArray("recommendationProductIds")
                if (recommendationProductIds == null) {
                    throw IllegalArgumentException("Argument \"recommendationProductIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recommendationProductIds\" is missing and does not have an android:defaultValue")
            }

            return UgcPostFragmentArgs(ugcComponentDataModel, ugcComponentItemModel, recommendationProductIds, showUgcGallery)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, reading values with typed get calls and
         * setting no class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UgcPostFragmentArgs {
            val ugcComponentDataModel: UgcComponent?
            if (savedStateHandle.contains("ugcComponentDataModel")) {
                if (Parcelable::class.java.isAssignableFrom(UgcComponent::class.java) || Serializable::class.java.isAssignableFrom(
                        UgcComponent::class.java)) {
                    ugcComponentDataModel = savedStateHandle.get<UgcComponent?>("ugcComponentDataModel")
                } else {
                    throw UnsupportedOperationException(UgcComponent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ugcComponentDataModel\" is missing and does not have an android:defaultValue")
            }

            val ugcComponentItemModel: UgcComponent?
            if (savedStateHandle.contains("ugcComponentItemModel")) {
                if (Parcelable::class.java.isAssignableFrom(UgcComponent::class.java) || Serializable::class.java.isAssignableFrom(
                        UgcComponent::class.java)) {
                    ugcComponentItemModel = savedStateHandle.get<UgcComponent?>("ugcComponentItemModel")
                } else {
                    throw UnsupportedOperationException(UgcComponent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (ugcComponentItemModel == null) {
                    throw IllegalArgumentException("Argument \"ugcComponentItemModel\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ugcComponentItemModel\" is missing and does not have an android:defaultValue")
            }

            val showUgcGallery: Boolean?
            if (savedStateHandle.contains("showUgcGallery")) {
                showUgcGallery = savedStateHandle.get<Boolean?>("showUgcGallery")
                // Unlike fromBundle, a present key holding null is an error here, because get can
                // return a null Boolean; only a missing key falls back to true.
                if (showUgcGallery == null) {
                    throw IllegalArgumentException("Argument \"showUgcGallery\" of type boolean does not support null values")
                }
            } else {
                showUgcGallery = true
            }

            val recommendationProductIds: Array<String>?
            if (savedStateHandle.contains("recommendationProductIds")) {
                recommendationProductIds = savedStateHandle.get<Array<String>?>("recommendationProductIds")
                if (recommendationProductIds == null) {
                    throw IllegalArgumentException("Argument \"recommendationProductIds\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recommendationProductIds\" is missing and does not have an android:defaultValue")
            }

            return UgcPostFragmentArgs(ugcComponentDataModel, ugcComponentItemModel, recommendationProductIds, showUgcGallery)
        }
    }
}
