package com.renlelio.android.core.permission

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController

/**
 * A Parcelable navigation step that an implementation performs on a NavController, optionally
 * using an extra Bundle.
 */
interface AfterPermissionGrantAction : Parcelable {
    fun performAfterGrant(navController: NavController, bundle: Bundle? = null)
}
