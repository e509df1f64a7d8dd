/*
 * Models a store that is filled from a JSON object, passed between Android components as a
 * Parcelable, can be serialized and is shown in a list as a ListItem. Data enters through parse or
 * parseTwoWeeksTemp. Both set identity, address lines, coordinates, region and up to two opening
 * weeks of Day entries. The Parcel constructor and writeToParcel carry the same fields in one
 * fixed order, so the two must always change together. Equality and hashing rest on id alone, and
 * the companion holds the JSON keys, the Parcelable creator and comparators for sorting by name or
 * distance.
 */
package com.renlelio.android.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.renlelio.android.ui.list.ListItem

import java.io.Serializable
import java.util.Comparator

import org.json.JSONObject

class Store : Serializable, ListItem, Parcelable {
    /**
     * Identity of the store: equals and hashCode use only this field, so two stores with the same
     * id count as one in sets and maps.
     */
    var id: Long = 0
    var name: String? = null
    var distance: Double = 0.toDouble()
    var postCode: String? = null
    /**
     * Entries of the regular opening week, one slot per element of the JSON Day array; stays null
     * when no Day array was read.
     */
    var days: Array<Day?>? = null
    var storeOpeningWeekTitle: String? = null
    var storeOpeningWeekId: String? = null
    /**
     * Entries of the special opening week, filled the same way as days but from the week with the
     * special title or weekId 2.
     */
    var specialDays: Array<Day?>? = null
    var specialStoreOpeningWeekTitle: String? = null
    var specialStoreOpeningWeekId: String? = null

    var address1: String? = null
    var address2: String? = null
    var address3: String? = null
    var address4: String? = null
    var address5: String? = null

    var imageUrl: String? = null
    var locationImageUrl: String? = null

    var phoneNumber: String? = null
    var latitude: Double = 0.toDouble()

    var longitude: Double = 0.toDouble()

    var regionId: String? = null
    var regionName: String? = null
    /**
     * Kept as the raw string from JSON; parse turns it into an integer to decide whether the
     * regular week is read.
     */
    private var numberOfStoreOpeningWeeks: String? = null

    val multilineAddress: String
        get() {
            // Appends each non-empty address line followed by a newline, so any non-empty result
            // ends with "\n" and all-empty lines give "". Example: address1 "1 High St", address3
            // "Leeds", the rest null gives "1 High St\nLeeds\n".
            val addressBuilder = StringBuilder()

            if (address1 != null && !TextUtils.isEmpty(address1)) {
                addressBuilder.append(address1).append("\n")
            }
            if (address2 != null && !TextUtils.isEmpty(address2)) {
                addressBuilder.append(address2).append("\n")
            }
            if (address3 != null && !TextUtils.isEmpty(address3)) {
                addressBuilder.append(address3).append("\n")
            }
            if (address4 != null && !TextUtils.isEmpty(address4)) {
                addressBuilder.append(address4).append("\n")
            }
            if (address5 != null && !TextUtils.isEmpty(address5)) {
                addressBuilder.append(address5).append("\n")
            }
            return addressBuilder.toString()
        }

    /**
     * Id -1 marks a store not yet parsed; all such stores are equal to each other under equals.
     */
    constructor() {
        id = -1
    }

    constructor(id: Long) {
        this.id = id
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; swapping any two reads
     * shifts every later value. createTypedArray gives back null when a null array was written.
     */
    constructor(source: Parcel) {
        id = source.readLong()
        name = source.readString()
        distance = source.readDouble()
        postCode = source.readString()
        days = source.createTypedArray(Day.CREATOR)
        storeOpeningWeekTitle = source.readString()
        storeOpeningWeekId = source.readString()
        specialDays = source.createTypedArray(Day.CREATOR)
        specialStoreOpeningWeekTitle = source.readString()
        specialStoreOpeningWeekId = source.readString()
        address1 = source.readString()
        address2 = source.readString()
        address3 = source.readString()
        address4 = source.readString()
        address5 = source.readString()
        phoneNumber = source.readString()
        imageUrl = source.readString()
        locationImageUrl = source.readString()
        latitude = source.readDouble()
        longitude = source.readDouble()
        regionId = source.readString()
        regionName = source.readString()
        numberOfStoreOpeningWeeks = source.readString()
    }

    /**
     * Fills the store from one JSON object. A missing required key throws JSONException, and a
     * non-numeric id, distance, coordinate or week count throws NumberFormatException. Fields
     * assigned before the failure keep their new values.
     */
    @Throws(Exception::class)
    fun parse(storeJO: JSONObject) {
        // getString coerces a numeric JSON value to text, so the id can arrive as a number or as a
        // string.
        id = java.lang.Long.parseLong(
            storeJO.getString(
                STORE_ID
            )
        )
        name = storeJO.getString(NAME)
        distance = java.lang.Double.parseDouble(
            storeJO.getString(
                DISTANCE
            )
        )

        // optString never returns null and gives "" for a missing key, so a missing line is stored
        // as "" and later skipped by multilineAddress. A value containing "{}" (an empty JSON
        // object rendered as text) is not assigned, and the field keeps whatever it held before.
        var address1 = storeJO.optString(ADDRESS1)
        if (address1 != null && !address1.contains(EMPTY_OBJECT)) {
            this.address1 = address1
        }

        val address2 = storeJO.optString(ADDRESS2)
        if (address2 != null && !address2.contains(EMPTY_OBJECT)) {
            this.address2 = address2
        }

        val address3 = storeJO.optString(ADDRESS3)
        if (address3 != null && !address3.contains(EMPTY_OBJECT)) {
            this.address3 = address3
        }

        val address4 = storeJO.optString(ADDRESS4)
        if (address4 != null && !address4.contains(EMPTY_OBJECT)) {
            this.address4 = address4
        }

        val address5 = storeJO.optString(ADDRESS5)
        if (address5 != null && !address5.contains(EMPTY_OBJECT)) {
            this.address5 = address5
        }

        val phoneNumber = storeJO.optString(PHONE_NUMBER)
        if (phoneNumber != null && !phoneNumber.contains(EMPTY_OBJECT)) {
            this.phoneNumber = phoneNumber
        }

        // Unlike the address and phone fields, these are not checked for "{}", and a missing key
        // stores "".
        imageUrl = storeJO.optString(SHOP_IMAGE_URL)
        locationImageUrl = storeJO.optString(SHOP_LOCATION_IMAGE_URL)

        // Location is required, and inside it latitude, longitude, region id and region name are
        // all read with getString, so a missing one throws.
        val locationJO = storeJO.getJSONObject(LOCATION)
        latitude = java.lang.Double.parseDouble(
            locationJO.getString(
                LATITUDE
            )
        )
        longitude = java.lang.Double.parseDouble(
            locationJO.getString(
                LONGITUDE
            )
        )
        regionId = locationJO.getString(REGION_ID)
        regionName = locationJO.getString(REGION_NAME)
        numberOfStoreOpeningWeeks = storeJO.getString(NUMBER_OF_STORE_OPENING_WEEKS)

        val storeOpeningWeeks = storeJO.getJSONObject(STORE_OPENING_WEEKS)
        // The regular week is read as a single object only when the count is at most 1. Example:
        // "1" reads StoreOpeningWeek, but "2" skips it and leaves days unchanged.
        if (Integer.parseInt(numberOfStoreOpeningWeeks ?: "0") <= 1) {
            val storeOpeningWeek = storeOpeningWeeks.getJSONObject(STORE_OPENING_WEEK)
            storeOpeningWeekTitle = storeOpeningWeek.getString(WEEK_TITLE)
            storeOpeningWeekId = storeOpeningWeek.getString(WEEK_ID)
            val dates = storeOpeningWeek.optJSONArray(DAY)
            if (dates != null) {
                val numberOfDays = dates.length()
                // The array is sized before filling, so if Day.parse throws part-way, the later
                // slots stay null.
                days = arrayOfNulls(numberOfDays)

                for (i in 0 until numberOfDays) {
                    val day = dates.getJSONObject(i)
                    val dayData = Day()
                    dayData.parse(day)
                    days!![i] = dayData
                }
            }
        }

        // The special week is optional and is read whatever the week count is.
        val specialStoreOpeningWeek =
            storeOpeningWeeks.optJSONObject(SPECIAL_STORE_OPENING_WEEK)
        if (specialStoreOpeningWeek != null) {
            specialStoreOpeningWeekTitle = specialStoreOpeningWeek.getString(WEEK_TITLE)
            specialStoreOpeningWeekId = specialStoreOpeningWeek.getString(WEEK_ID)
            val dates = specialStoreOpeningWeek.optJSONArray(DAY)
            if (dates != null) {
                val numberOfDays = dates.length()
                specialDays = arrayOfNulls(numberOfDays)

                for (i in 0 until numberOfDays) {
                    val day = dates.getJSONObject(i)
                    val dayData = Day()
                    dayData.parse(day)
                    specialDays!![i] = dayData
                }
            }
        }
    }

    @Throws(Exception::class)
    fun parseTwoWeeksTemp(storeJO: JSONObject) {
        id = java.lang.Long.parseLong(
            storeJO.getString(
                STORE_ID
            )
        )
        name = storeJO.getString(NAME)
        distance = java.lang.Double.parseDouble(
            storeJO.getString(
                DISTANCE
            )
        )

        var address1 = storeJO.optString(ADDRESS1)
        if (address1 != null && !address1.contains(EMPTY_OBJECT)) {
            this.address1 = address1
        }

        val address2 = storeJO.optString(ADDRESS2)
        if (address2 != null && !address2.contains(EMPTY_OBJECT)) {
            this.address2 = address2
        }

        val address3 = storeJO.optString(ADDRESS3)
        if (address3 != null && !address3.contains(EMPTY_OBJECT)) {
            this.address3 = address3
        }

        val address4 = storeJO.optString(ADDRESS4)
        if (address4 != null && !address4.contains(EMPTY_OBJECT)) {
            this.address4 = address4
        }

        val address5 = storeJO.optString(ADDRESS5)
        if (address5 != null && !address5.contains(EMPTY_OBJECT)) {
            this.address5 = address5
        }

        val phoneNumber = storeJO.optString(PHONE_NUMBER)
        if (phoneNumber != null && !phoneNumber.contains(EMPTY_OBJECT)) {
            this.phoneNumber = phoneNumber
        }

        imageUrl = storeJO.optString(SHOP_IMAGE_URL)
        locationImageUrl = storeJO.optString(SHOP_LOCATION_IMAGE_URL)

        val locationJO = storeJO.getJSONObject(LOCATION)
        latitude = java.lang.Double.parseDouble(
            locationJO.getString(
                LATITUDE
            )
        )
        longitude = java.lang.Double.parseDouble(
            locationJO.getString(
                LONGITUDE
            )
        )
        regionId = locationJO.getString(REGION_ID)
        regionName = locationJO.getString(REGION_NAME)
        numberOfStoreOpeningWeeks = storeJO.getString(NUMBER_OF_STORE_OPENING_WEEKS)

        val storeOpeningWeeks = storeJO.getJSONObject(STORE_OPENING_WEEKS)
        // optJSONArray returns null when the value is an object rather than an array, and the
        // else-less getJSONObject then throws if the key is absent altogether.
        val storeOpeningWeek = storeOpeningWeeks.optJSONArray(STORE_OPENING_WEEK)
        if (storeOpeningWeek == null) {
            val week = storeOpeningWeeks.getJSONObject(STORE_OPENING_WEEK)
            parseWeek(week)
        } else {
            val array = storeOpeningWeek.length()
            for (i in 0 until array) {
                val week = storeOpeningWeek.getJSONObject(i)
                parseWeek(week)
            }
        }
    }

    @Throws(Exception::class)
    private fun parseWeek(weekJO: JSONObject) {
        val weekId = Integer.parseInt(weekJO.getString(WEEK_ID))
        if (weekId == 1) {
            storeOpeningWeekTitle = weekJO.getString(WEEK_TITLE)
            storeOpeningWeekId = weekJO.getString(WEEK_ID)

            val dates = weekJO.optJSONArray(DAY)
            if (dates != null) {
                val numberOfDays = dates.length()
                days = arrayOfNulls(numberOfDays)

                for (i in 0 until numberOfDays) {
                    val day = dates.getJSONObject(i)
                    val dayData = Day()
                    dayData.parse(day)
                    days!![i] = dayData
                }
            }
        } else if (weekId == 2) {
            specialStoreOpeningWeekTitle = weekJO.getString(WEEK_TITLE)
            specialStoreOpeningWeekId = weekJO.getString(WEEK_ID)

            val dates = weekJO.optJSONArray(DAY)
            if (dates != null) {
                val numberOfDays = dates.length()
                specialDays = arrayOfNulls(numberOfDays)

                for (i in 0 until numberOfDays) {
                    val day = dates.getJSONObject(i)
                    val dayData = Day()
                    dayData.parse(day)
                    specialDays!![i] = dayData
                }
            }
        }
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a Store,
     * and then compares ids only.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other?.javaClass != javaClass)
            return false

        other as Store

        return id == other.id
    }

    override fun hashCode(): Int {
        // Consistent with equals: it hashes the same single field.
        return id.hashCode()
    }

    /**
     * The order here defines the parcel layout read by the Parcel constructor. A null days or
     * specialDays array is written as a null marker, and the constructor gets it back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeDouble(distance)
        dest.writeString(postCode)
        dest.writeTypedArray(days, 0)
        dest.writeString(storeOpeningWeekTitle)
        dest.writeString(storeOpeningWeekId)
        dest.writeTypedArray(specialDays, 0)
        dest.writeString(specialStoreOpeningWeekTitle)
        dest.writeString(specialStoreOpeningWeekId)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(address3)
        dest.writeString(address4)
        dest.writeString(address5)
        dest.writeString(phoneNumber)
        dest.writeString(imageUrl)
        dest.writeString(locationImageUrl)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(regionId)
        dest.writeString(regionName)
        dest.writeString(numberOfStoreOpeningWeeks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        //tags
        private val STORE_ID = "storeId"
        private val NAME = "Name"
        private val DISTANCE = "Distance"
        private val ADDRESS1 = "Address1"
        private val ADDRESS2 = "Address2"
        private val ADDRESS3 = "Address3"
        private val ADDRESS4 = "Address4"
        private val ADDRESS5 = "Address5"
        private val PHONE_NUMBER = "PhoneNumber"
        private val SHOP_IMAGE_URL = "ShopImageUrl"
        private val SHOP_LOCATION_IMAGE_URL = "ShopLocationImageUrl"
        private val LOCATION = "Location"
        private val LATITUDE = "Latitude"
        private val LONGITUDE = "Longitude"
        private val REGION_NAME = "RegionName"
        private val REGION_ID = "RegionId"
        private val WEEK_TITLE = "weekTitle"
        private val WEEK_ID = "weekId"
        /**
         * Text of an empty JSON object; parse and parseTwoWeeksTemp skip any address or phone
         * value that contains it.
         */
        private val EMPTY_OBJECT = "{}"
        private val DAY = "Day"
        private val STORE_OPENING_WEEKS = "StoreOpeningWeeks"
        private val STORE_OPENING_WEEK = "StoreOpeningWeek"
        private val SPECIAL_STORE_OPENING_WEEK = "SpecialStoreOpeningWeek"
        private val NUMBER_OF_STORE_OPENING_WEEKS = "NumberOfStoreOpeningWeeks"

        private val serialVersionUID: Long = 1300064831585683125L

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = object : Parcelable.Creator<Store> {
            override fun createFromParcel(source: Parcel): Store {
                return Store(source)
            }

            override fun newArray(size: Int): Array<Store?> {
                return arrayOfNulls(size)
            }
        }

        val storeNameComparator: Comparator<Store> = object : Comparator<Store> {
            override fun compare(s1: Store, s2: Store): Int {
                // Orders by name with String.compareTo, which is case-sensitive; both stores must
                // have a non-null name, or the non-null assertions throw.
                return s1.name?.compareTo(s2.name!!)!!
            }
        }

        val storeDistanceComparator: Comparator<Store> = object : Comparator<Store> {
            override fun compare(s1: Store, s2: Store): Int {
                // Sorts by ascending distance. Example: 1.5 against 2.0 gives -1. Equal distances
                // give 0, and so does any comparison with NaN, since both tests are false.
                return if (s1.distance > s2.distance)
                    1
                else if (s1.distance < s2.distance)
                    -1
                else
                    0
            }
        }
    }
}
