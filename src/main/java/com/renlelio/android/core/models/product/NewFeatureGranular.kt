/*
 * Holds a named group of attributes, filled either from a JSON object through parse or from a
 * Parcel through CREATOR, and written back out with writeToParcel. The parcel layout is the group
 * name, then the attribute count, then each attribute's own parcel data. createFromParcel must
 * therefore read in exactly the order writeToParcel writes.
 */
package com.renlelio.android.core.models.product

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import kotlinx.parcelize.parcelableCreator

class NewFeatureGranular(
		var groupName: String = "",
		var attributesList: ArrayList<NewAttributeGranular> = ArrayList()
) : Parcelable {

	companion object CREATOR : Parcelable.Creator<NewFeatureGranular> {
		private const val GROUP_NAME = "groupName"
		private const val ATTRIBUTES = "attributes"

		/**
		 * groupName is a non-null String when written, so the non-null assertion on readString
		 * holds for parcels produced by writeToParcel.
		 */
		override fun createFromParcel(parcel: Parcel): NewFeatureGranular = parcel.run {
			val groupName = readString()
			val size = readInt()
			val attributesList = ArrayList<NewAttributeGranular>(size)
			for (i in 0 until size) {
				attributesList.add(parcelableCreator<NewAttributeGranular>().createFromParcel(this))
			}
			NewFeatureGranular(
					groupName = groupName!!,
					attributesList = attributesList
			)
		}

		override fun newArray(size: Int): Array<out NewFeatureGranular?> = arrayOfNulls(size)
	}

	override fun describeContents(): Int {
		return 0
	}

	fun parse(feature: JSONObject) {
		// optString yields an empty string when the key is absent.
		groupName = feature.optString(GROUP_NAME)
		val attributes = feature.optJSONArray(ATTRIBUTES)
		// With no attributes array the existing list is kept as it was. Entries that are not JSON
		// objects are skipped, so the new list can be shorter than the array.
		attributes?.let {
			val attributesList = ArrayList<NewAttributeGranular>()

			for (i in 0 until attributes.length()) {
				val attribute = attributes.optJSONObject(i)
				attribute?.let {
					val attributeGranular = NewAttributeGranular()
					attributeGranular.parse(it)
					attributesList.add(attributeGranular)
				}
			}
			this.attributesList = attributesList
		}
	}

	/**
	 * For group "Size" with two attributes this gives "groupName: Size", a blank line,
	 * "attributesList:", each attribute on its own line, then a trailing blank line.
	 */
	override fun toString(): String {
		val sb = StringBuilder()
		sb.append("groupName: ").append(groupName).append("\n\n")
				.append("attributesList:\n")
		for (attributes in attributesList) {
			sb.append(attributes.toString()).append("\n")
		}
		sb.append("\n")
		return sb.toString()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.apply {
			writeString(groupName)
			writeInt(attributesList.size)
			for (attribute in attributesList) {
				attribute.writeToParcel(this, flags)
			}
		}
	}
}
