/*
 * Groups optional tracking ids for home screen elements; every field defaults to null, so callers
 * set only those they have.
 */
package com.renlelio.android.home.model

data class HomeTrackingIdentifiers(
    val greetingTrackingId: String? = null,
    val signInTrackingId: String? = null,
    val searchButtonTrackingId: String? = null,
    val inStoreButtonTrackingId: String? = null,
    val searchBarButtonTrackingID: String? = null,
    val barcodeScannerButtonTrackingID: String? = null,
)
