/*
 * Mutable result holding a nullable product list, two flags and an array of removed SKUs.
 */
package com.renlelio.android.core.models.save_for_later

class SyncSyriTraResult(
        var products: List<SaveForLaterItem>?,
        var full: Boolean,
        var merged: Boolean,
        var removedSKUs: Array<String>)
