/*
 * A UI banner model built from resolved values, with a Drawable background and an Int text color
 * instead of strings, plus optional buttons and an optional tracking ID.
 */
package com.renlelio.android.home.model.ui

import android.graphics.drawable.Drawable

import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.ClickOrigin

import app.ui.stub.ViewTypes

/**
 * clickOrigin is computed once from adapterItemId, trackingId and type, so copy() keeps the old
 * origin unless a new one is passed.
 */
data class UITeldaRiaBannerCardModel(val title: String,
                                     val heading: String,
                                     val body: String,
                                     val button: ButtonData?,
                                     val joinButton: ButtonData?,
                                     val background: Drawable,
                                     val textColor: Int,
                                     val trackingId: String?,
                                     override val adapterItemId: String,
                                     override val type: String = "JOIN_NOW_BANNER",
                                     val clickOrigin: ClickOrigin = ClickOrigin(adapterItemId, trackingId, type)) : ViewTypes(true)
