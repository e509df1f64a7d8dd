/*
 * Holds one category's name, image, id and gradient; trackingID and customEventID are vars, null
 * until assigned.
 */
package com.renlelio.android.home.model

import com.renlelio.android.ui.color.BackgroundGradient

data class Category(
	val name: String,
	val image: String,
	val id: String,
	val gradient: BackgroundGradient,
	var trackingID: String? = null,
	var customEventID: String? = null,
	val gradientDark: String? = null,
)
