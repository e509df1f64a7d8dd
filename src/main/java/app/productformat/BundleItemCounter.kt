package app.productformat

import android.content.Context

class BundleItemCounter(private val context: Context) {
    var count = 0
    var total = 0
    /**
     * Position counts from one, while count and total count from zero.
     */
    var position = 1
}
