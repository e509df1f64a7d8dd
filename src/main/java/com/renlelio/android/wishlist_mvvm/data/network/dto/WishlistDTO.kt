/*
 * Gson-mapped wishlist payload where each property comes from the JSON key in its @SerializedName,
 * and every type is nullable so keys missing from the JSON can arrive as null.
 */
package com.renlelio.android.wishlist_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName

data class WishlistDTO(
	@SerializedName("id")
	val id: String?,
	@SerializedName("name")
	val name: String? = null,
	@SerializedName("shared")
	private val isShared: Boolean? = false,
	@SerializedName("products")
	val products: List<ProductWishlistDTO>?,
	@SerializedName("productCount")
	private val productCount: Int?,
	@SerializedName("newName")
	private val newName: String? = null,
	@SerializedName("image")
	private val imageUrl: String?,
)
