/*
 * Identifies a basket entry to delete; equality and hashing are built from itemId, serviceTitle,
 * basketIdApiGee and bundleProductId.
 */
package com.renlelio.android.core.models

import java.util.Objects

class DeleteItem(
	var itemId: Long,
	private var serviceTitle: String?,
	var serviceSku: String?,
	var isService: Boolean,
	var bundleProductId: String,
	private var basketIdApiGee: String?,
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		} else if (other == null || other.javaClass != DeleteItem::class.java) {
			return false
		}

		val deleteItem = other as DeleteItem

		// serviceSku and isService are not compared, so items that differ only in those are equal;
		// hashCode uses the same four fields to stay consistent.
		if (itemId != deleteItem.itemId ||
			serviceTitle != deleteItem.serviceTitle
			|| basketIdApiGee != deleteItem.basketIdApiGee
			|| bundleProductId != deleteItem.bundleProductId) {

			return false
		}

		return true
	}

	override fun hashCode(): Int = Objects.hash(itemId, serviceTitle, basketIdApiGee, bundleProductId)
}
