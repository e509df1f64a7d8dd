/*
 * Holds the four string arguments of the bottom sheet destination and rebuilds them from a
 * navigation Bundle. fromBundle requires categoryId, categoryName and productId to be present and
 * non-null, and throws IllegalArgumentException otherwise. startKey falls back to "0" only when
 * its key is absent; a key that is present but holds null is rejected for every argument.
 */
package com.renlelio.android.installation_survey.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * When built directly, startKey defaults to "0", the same value fromBundle uses for a missing key.
 */
data class MelroFenBottomSheetDialogFragmentArgs(
    val categoryId: String,
    val categoryName: String,
    val productId: String,
    val startKey: String = "0",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MelroFenBottomSheetDialogFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = MelroFenBottomSheetDialogFragmentArgs::class.java.classLoader
            val categoryId: String
            if (bundle.containsKey("categoryId")) {
                categoryId = bundle.getString("categoryId") ?: throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            val startKey: String
            if (bundle.containsKey("startKey")) {
                startKey = bundle.getString("startKey") ?: throw IllegalArgumentException("Argument \"startKey\" is marked as non-null but was passed a null value.")
            } else startKey = "0"
            val categoryName: String
            if (bundle.containsKey("categoryName")) {
                categoryName = bundle.getString("categoryName") ?: throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
            val productId: String
            if (bundle.containsKey("productId")) {
                productId = bundle.getString("productId") ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            // Keys are read in the order categoryId, startKey, categoryName, productId, so a
            // bundle missing both categoryId and productId fails on categoryId first.
            return MelroFenBottomSheetDialogFragmentArgs(categoryId, categoryName, productId, startKey)
        }
    }
}
