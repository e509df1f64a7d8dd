package com.solraren.android.sdk

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

/**
 * Interface defining methods for converting graphical context to a string metadata format, either
 * a string describing the screen view or a bitmap.
 */
interface ViewSnapshotSource {
    /**
     * Marker interface.
     */
    interface Marker

    /**
     * Retrieve a snapshot of the screen.
     */
    suspend fun load(): Marker

    /**
     * describeRect takes top before left, then width and height rather than right and bottom;
     * passing a Rect's edges straight through would swap coordinates and misreport size.
     */
    interface ViewDescriber {
        fun isEnabled(): Boolean

        /**
         * Describe the view using a string representation.
         */
        fun describeView(view: View): String

        /**
         * Describe the view group using a string representation.
         */
        fun describeViewGroup(viewGroup: ViewGroup): String

        /**
         * Describe the given rectangle using a string representation.
         */
        fun describeRect(
            top: Int,
            left: Int,
            width: Int,
            height: Int,
        ): String

        /**
         * Create a bitmap of the view.
         */
        fun captureBitmap(view: View): Bitmap
    }
}
