/*
 * Describes one optional service offered with a product, loaded from JSON by parse or rebuilt from
 * a Parcel through CREATOR. writeToParcel writes the six strings in constructor order, followed by
 * the custom properties, and createFromParcel passes the reads positionally to the constructor.
 * Both sides must therefore keep the same field order. equals and hashCode cover the same seven
 * fields, so two services built from identical data match as set elements or map keys.
 */
package com.renlelio.android.core.models.product

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import kotlinx.parcelize.parcelableCreator

class NewOptionalService(
		var id: String = "",
		var title: String = "",
		var price: String = "",
		var type: String = "",
		var bundleProductId: String = "",
		var description: String = "",
		var customProperties: CustomProperties = CustomProperties()
) : Parcelable {
	companion object {
		private const val ID = "id"
		private const val TITLE = "title"
		private const val PRICE = "price"
		private const val TYPE = "type"
		private const val DESCRIPTION = "description"
		private const val CUSTOM_PROPERTIES = "customProperties"

		@JvmField
		val CREATOR = object : Parcelable.Creator<NewOptionalService> {
			// Kotlin evaluates arguments left to right, so the six reads fill id, title, price,
			// type, bundleProductId and description in that order.
			override fun createFromParcel(p: Parcel): NewOptionalService = p.run {
				NewOptionalService(
						readString()!!,
						readString()!!,
						readString()!!,
						readString()!!,
						readString()!!,
						readString()!!,
						parcelableCreator<CustomProperties>().createFromParcel(this))
			}

			override fun newArray(size: Int): Array<out NewOptionalService?> = arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as NewOptionalService

		if (id != other.id) return false
		if (title != other.title) return false
		if (price != other.price) return false
		if (type != other.type) return false
		if (description != other.description) return false
		if (bundleProductId != other.bundleProductId) return false
		if (customProperties != other.customProperties) return false

		return true
	}

	/**
	 * Folds the field hashes with the usual multiplier 31, over the same fields that equals
	 * compares, so equal objects give equal hashes.
	 */
	override fun hashCode(): Int = (((((id.hashCode() * 31 +
			title.hashCode()) * 31 +
			price.hashCode()) * 31 +
			type.hashCode()) * 31 +
			description.hashCode()) * 31 +
			bundleProductId.hashCode()) * 31 +
			customProperties.hashCode()

	fun parse(optionalService: JSONObject) {
		id = optionalService.optString(ID)
		title = optionalService.optString(TITLE)
		price = optionalService.optString(PRICE)
		type = optionalService.optString(TYPE)
		description = optionalService.optString(DESCRIPTION)
		// Without a customProperties object the current value is kept; otherwise a fresh instance
		// is parsed and swapped in.
		optionalService.optJSONObject(CUSTOM_PROPERTIES)?.let {
			var customProperties = CustomProperties()
			customProperties.parse(it)
			this.customProperties = customProperties
		}
	}

	override fun writeToParcel(p: Parcel, flags: Int) {
		p.apply {
			writeString(id)
			writeString(title)
			writeString(price)
			writeString(type)
			writeString(bundleProductId)
			writeString(description)
			customProperties.writeToParcel(p, flags)
		}
	}

}
