/*
 * Puts a full-size TouchMapView over the view that SupportMapFragment builds, so touches on the
 * map reach that view, and keeps it in mapView once onCreateView has run.
 */
package com.renlelio.android.store.storedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.SupportMapFragment
import com.renlelio.android.R
import storedetailsmvp.TouchMapView

class CompatibleMapFragment : SupportMapFragment() {

    var mapView: TouchMapView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(layoutInflater, container, savedInstanceState)
        mapView = TouchMapView(requireActivity())
        mapView!!.setBackgroundColor(f0.a_2.d_2.a(requireContext(), R.color.transparent))
        (view as ViewGroup).addView(mapView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return view
    }
}
