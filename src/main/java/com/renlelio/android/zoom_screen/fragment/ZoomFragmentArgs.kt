/*
 * Holds the zoom screen's navigation arguments, the images to page through and the starting page.
 * fromBundle rebuilds them from a Bundle and throws IllegalArgumentException when either key is
 * absent or the image array is null.
 */
package com.renlelio.android.zoom_screen.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.zoom.ImageUiModel

data class ZoomFragmentArgs(val imageUiModels: Array<ImageUiModel>, val position: Int) :
    NavArgs {
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("MissingNullCheck", "UseCheckOrError")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZoomFragmentArgs {
            // The class loader is set before reading so that the parcelable ImageUiModel entries
            // can be unmarshalled.
            bundle.classLoader = ZoomFragmentArgs::class.java.classLoader
            val __imageUiModels =
                if (bundle.containsKey("imageUiModels")) {
                    bundle.getParcelableArray("imageUiModels")?.map {
                        // Each element is cast to ImageUiModel, so an element of any other type
                        // throws ClassCastException.
                        it as ImageUiModel
                    }?.toTypedArray() ?: throw IllegalArgumentException("Argument \"imageUiModels\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"imageUiModels\" is missing and does not have an android:defaultValue")
                }
            val __position: Int
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            return ZoomFragmentArgs(__imageUiModels, __position)
        }
    }
}
