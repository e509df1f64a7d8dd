package com.renlelio.android.store.presentation.storefinder

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * Pairs a store position with its marker icon for the map's cluster manager.
 */
class StoreClusterItem(
    val storeLatLong: LatLng,
    val storeIcon: BitmapDescriptor
) : ClusterItem {
    override fun getPosition(): LatLng = storeLatLong

    // The markers show no info window and keep the default drawing order.
    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null
}
