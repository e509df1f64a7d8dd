/*
 * Value type for one basket service line, compared and copied by all seven properties.
 */
package com.renlelio.android.core.models

data class BasketService(
	val orderOnSite: Int,
	var imageUrl: String?,
	var sku: String?,
	var title: String,
	var price: Double,
	val basketId: String,
	var quantity: Long,
)
