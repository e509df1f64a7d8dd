/*
 * A typed message whose type enum has one process kind; one shared instance is created lazily on
 * first access.
 */
package com.solraren.android.sdk

import app.events.TypedMessageBase

class AndroidViewProcessMessage : TypedMessageBase<AndroidViewProcessMessage.ProcessType>() {

    companion object {
        @JvmField
        val lazyInstance = lazy { AndroidViewProcessMessage() }
    }

    enum class ProcessType {
        ANDROID_VIEW_TO_VIEW_LIGHT_PROCESS
    }
}
