/*
 * Map fragment that lays a transparent, full-size layer over the map view it inflates, so touches
 * on the map reach the onTouch callback.
 */
package com.renlelio.android.store.presentation.storedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.SupportMapFragment
import app.ui.compose2.getColorInt

class CompatibleMapFragment : SupportMapFragment() {

    /**
     * Must be set before the view is created, because it is copied into the overlay then;
     * assigning it later does not reach the overlay.
     */
    lateinit var onTouch: () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val mapFragmentView = super.onCreateView(layoutInflater, container, savedInstanceState) as ViewGroup
        // Transparent overlay on top of the map that reports touches
        mapFragmentView.addView(TouchCallbackFrameLayout(requireActivity(), null, 0).apply {
            onTouch = this@CompatibleMapFragment.onTouch
            setBackgroundColor(requireContext().getColorInt(android.R.color.transparent))
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return mapFragmentView
    }
}
