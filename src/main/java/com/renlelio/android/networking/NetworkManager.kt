/*
 * Reads the active network's capabilities and answers whether it reports internet capability; no
 * connectivity service, no active network or no capabilities all give false.
 */
package com.renlelio.android.networking

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Tells whether the device has a connection to the internet. */
class NetworkManager(private val context: Context) {
    fun isOnline(): Boolean {
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
