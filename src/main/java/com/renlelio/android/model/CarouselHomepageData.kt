package com.renlelio.android.model

import app.ui.stub.ViewTypes

/**
 * POJO that represents the carousel data on a homepage container.
 *
 */
data class CarouselHomepageData(val title: String, val pages: List<ViewTypes>)
