package com.renlelio.android.model.product_info

/**
 * Parent size model that defines the shared properties between the needed model
 */

abstract class CellItemModel(val length: Int) {
    /**
     * SOURCE retention: the annotation only guides checks on Int parameters and is absent at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class CellSize {
        companion object {
            const val ONE_CELL = 10001
            const val S = 10002
            const val M = 10003
            const val L = 10004
        }
    }

    abstract fun getAdapterItemId(): Int
}
