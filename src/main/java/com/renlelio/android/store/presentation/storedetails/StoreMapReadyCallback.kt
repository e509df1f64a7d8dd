/*
 * Once the map is ready, clears it and shows one scaled pin at the store's location, using the
 * night style when the device is in night mode. It then reveals the map view and hands the map to
 * the fragment.
 */
package com.renlelio.android.store.presentation.storedetails

import android.graphics.Bitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.renlelio.android.core.models.store.Location
import ui.spans.drawableToBitmap
import logging.AppLogger
import app.ui.compose2.show
import app.util2.isNightMode

class StoreMapReadyCallback(
    val fragment: StoreDetailsFragment,
    val location: Location,
) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        val location = LatLng(location.latitude, location.longitude)
        googleMap.clear()

        // Style errors, whether thrown or reported by a false return, are only logged, so the
        // marker and camera are still set up.
        runCatching {
            if (fragment.requireContext().isNightMode) {
                val mapStyle = MapStyleOptions.loadRawResourceStyle(fragment.requireContext(), app.R.raw.map_style_night)
                val isSuccess = googleMap.setMapStyle(mapStyle)
                if (!isSuccess) {
                    AppLogger.logWarning("Failed to load map style")
                }
            }
        }.onFailure { error ->
            AppLogger.logError(error, "Failed to set map style")
        }

        val height = fragment.resources.getDimensionPixelSize(app.R.dimen.storeDetailsMapIconHeight)
        val bitmap = fragment.requireContext().drawableToBitmap(app.R.drawable.store_locator_map_pin, null, null)
        // Scaled to a square of the dimension's size: 48 px gives a 48 by 48 pin, whatever the
        // drawable's own proportions.
        val newBitmap = Bitmap.createScaledBitmap(bitmap, height, height, true)
        val icon = BitmapDescriptorFactory.fromBitmap(newBitmap)

        googleMap.addMarker(
            MarkerOptions()
                .position(location)
                .icon(icon)
        )

        val cu = CameraUpdateFactory.newLatLng(location)
        googleMap.moveCamera(cu)
        fragment.binding.map.show()

        // Stored last, so the fragment only gets the map after the marker and camera are set.
        fragment.mapDelegate = googleMap
    }
}
