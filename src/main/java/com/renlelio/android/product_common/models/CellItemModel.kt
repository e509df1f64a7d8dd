/*
 * Abstract Parcelable base for cell items that carry a length and an integer adapter item id.
 */
package com.renlelio.android.product_common.models

import android.os.Parcelable

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

abstract class CellItemModel(open val length: Int) : Parcelable {

    /**
     * SOURCE retention keeps the annotation out of compiled classes, but its constants remain
     * usable.
     */
    @Retention(value = AnnotationRetention.SOURCE)
    annotation class CellSize {
        companion object {
            const val ONE_CELL = 10001
            const val S = 10002
            const val M = 10003
            const val L = 10004
        }
    }
    abstract val adapterItemId:Int
}
