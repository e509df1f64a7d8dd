/*
 * Fixed list of lowercase brand keys grouped as premium.
 */
package com.renlelio.android.basket.data.repository

object PremiumBrands {
    val brands = listOf("chanel", "apple", "beats", "powerbeats")
}
