/*
 * Holds the navigation arguments for the bottom sheet: the array of models to list and an optional
 * key that tags the result. toBundle writes both under fixed names and fromBundle reads them back,
 * so the two methods must use the same strings.
 */
package com.renlelio.android.ui.views.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel

@Suppress("UNCHECKED_CAST", "DEPRECATION", "DEPRECATION")
data class JLBottomSheetDialogFragmentArgs @JvmOverloads constructor(
    val baseBottomSheetUiModels: Array<BaseBottomSheetUiModel>,
    val baseBottomSheetKey: String = ""
) :
    NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("baseBottomSheetKey", this.baseBottomSheetKey)
        result.putParcelableArray("baseBottomSheetUiModels", this.baseBottomSheetUiModels)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JLBottomSheetDialogFragmentArgs {
            // Sets the class loader so the parcelable models can be recreated from the bundle.
            bundle.setClassLoader(JLBottomSheetDialogFragmentArgs::class.java.classLoader)
            val __key: String
            // An absent key defaults to an empty string, but a key that is present and holds null
            // is rejected.
            if (bundle.containsKey("baseBottomSheetKey")) {
                __key = bundle.getString("baseBottomSheetKey") ?: throw
                    IllegalArgumentException("Argument \"baseBottomSheetKey\" is marked " +
                            "as non-null but was passed a null value.")
            } else {
                __key = ""
            }
            if (bundle.containsKey("baseBottomSheetUiModels")) {
                val models: Array<BaseBottomSheetUiModel>?
                val data = bundle.getParcelableArray("baseBottomSheetUiModels")
                models = if (data != null) {
                    // Casts each element separately; any element of another parcelable type throws
                    // ClassCastException.
                    data.map { item -> item as BaseBottomSheetUiModel }.toTypedArray()
                } else {
                    throw IllegalArgumentException("Argument \"baseBottomSheetUiModels\" is marked " +
                            "as non-null but was passed a null value.")
                }
                return JLBottomSheetDialogFragmentArgs(models, __key)
            } else {
                // The models array has no default, so a bundle without it always fails here.
                throw IllegalArgumentException("Required argument \"baseBottomSheetUiModels\" " +
                        "is missing and does not have an android:defaultValue")
            }
        }
    }

}
