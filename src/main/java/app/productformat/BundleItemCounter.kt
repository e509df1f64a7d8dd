package app.productformat

import android.content.Context

class BundleItemCounter(val context: Context) {
    var bundleHeaderId = 0
    var bundleSize = 0
    /**
     * Position counts from one, while the header id and the size count from zero.
     */
    var bundleItemPosition = 1
}
