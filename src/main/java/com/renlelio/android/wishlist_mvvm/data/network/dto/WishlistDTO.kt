package com.renlelio.android.wishlist_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable, so responses with missing keys still parse; only id, name and products
 * have getters.
 */
data class WishlistDTO(
	@JsonField("id")
	val id: String?,
	@JsonField("name")
	val name: String? = null,
	@JsonField("shared")
	private val isShared: Boolean? = false,
	@JsonField("products")
	val products: List<ProductWishlistDTO>?,
	@JsonField("productCount")
	private val productCount: Int?,
	@JsonField("newName")
	private val newName: String? = null,
	@JsonField("image")
	private val imageUrl: String?,
)
