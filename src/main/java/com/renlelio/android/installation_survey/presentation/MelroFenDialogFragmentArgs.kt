/*
 * Holds the arguments of the dialog destination and rebuilds them from a navigation Bundle,
 * following the same rules as the bottom sheet arguments. categoryId, categoryName and productId
 * must be present and non-null, or IllegalArgumentException is thrown. startKey becomes "0" only
 * when its key is missing, and a stored null is still rejected.
 */
package com.renlelio.android.installation_survey.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * A directly built instance gets startKey "0" unless one is passed.
 */
data class MelroFenDialogFragmentArgs(
    val categoryId: String,
    val categoryName: String,
    val productId: String,
    val startKey: String = "0",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MelroFenDialogFragmentArgs {
            // The bundle's class loader is set before reading so that unpacking its values uses
            // this class's loader.
            bundle.classLoader = MelroFenDialogFragmentArgs::class.java.classLoader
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
            // Reading follows the order categoryId, startKey, categoryName, productId, so an empty
            // bundle fails with the categoryId message.
            return MelroFenDialogFragmentArgs(categoryId, categoryName, productId, startKey)
        }
    }
}
