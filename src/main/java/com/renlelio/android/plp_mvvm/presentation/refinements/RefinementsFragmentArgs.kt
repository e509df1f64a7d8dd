/*
 * Carries the two arguments the refinements screen needs, a data id string and a boolean flag, and
 * moves them in and out of a Bundle or a SavedStateHandle under the same two keys. toBundle writes
 * them, and fromBundle or fromSavedStateHandle rebuilds them. Either reader throws
 * IllegalArgumentException when a key is missing or the id is null.
 */
package com.renlelio.android.plp_mvvm.presentation.refinements

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RefinementsFragmentArgs(
   val dataId: String,
   val isChanelSunglasses: Boolean
) : NavArgs {

   /** Written under the keys fromBundle reads. */
   fun toBundle(): Bundle {
      val result = Bundle()
      result.putString("dataId", dataId)
      result.putBoolean("isChanelSunglasses", isChanelSunglasses)
      return result
   }

   companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): RefinementsFragmentArgs {
         // Set before any read, so values the bundle unparcels resolve against this class's
         // loader.
         bundle.classLoader = RefinementsFragmentArgs::class.java.classLoader
         // getString gives null both for a missing key and for a stored null, so presence is
         // checked first to tell the two errors apart.
         if (!bundle.containsKey("dataId")) {
            throw IllegalArgumentException("Required argument \"dataId\" is missing and does not have an android:defaultValue")
         } else {
            val dataId = bundle.getString("dataId")
            if (dataId == null) {
               throw IllegalArgumentException("Argument \"dataId\" is marked as non-null but was passed a null value.")
            } else if (!bundle.containsKey("isChanelSunglasses")) {
               throw IllegalArgumentException("Required argument \"isChanelSunglasses\" is missing and does not have an android:defaultValue")
            } else {
               return RefinementsFragmentArgs(
                  dataId,
                  bundle.getBoolean("isChanelSunglasses")
               )
            }
         }
      }

      @JvmStatic
      fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RefinementsFragmentArgs {
         if (!savedStateHandle.contains("dataId")) {
            throw IllegalArgumentException("Required argument \"dataId\" is missing and does not have an android:defaultValue")
         }
         val dataId = savedStateHandle.get<String>("dataId")
            ?: throw IllegalArgumentException("Argument \"dataId\" is marked as non-null but was passed a null value")
         if (!savedStateHandle.contains("isChanelSunglasses")) {
            throw IllegalArgumentException("Required argument \"isChanelSunglasses\" is missing and does not have an android:defaultValue")
         }
         val isChanelSunglasses = savedStateHandle.get<Boolean>("isChanelSunglasses")
            ?: throw IllegalArgumentException("Argument \"isChanelSunglasses\" of type boolean does not support null values")
         return RefinementsFragmentArgs(dataId, isChanelSunglasses)
      }
   }
}
