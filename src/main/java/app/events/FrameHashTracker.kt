/*
 * Holds two u_2 collections of BitmapHash values, labelled previous-frame and next-frame.
 */
package app.events

import androidx.collection.u_2

internal class FrameHashTracker {
    val previousFrameBitmapHashes: u_2<BitmapHash> = u_2()
    val nextFrameBitmapHashes: u_2<BitmapHash> = u_2()
}
