/*
 * Turns store-finder responses into lists of Store objects, from JSON through parseSuccess,
 * parseTwoWeeksTemp or parse, and from XML through the companion parse and the SAX handler
 * NewStoreHandler. Each JSON parse replaces the stores list rather than appending to it, and
 * getStores sorts that same list in place before returning it. The XML path returns a new
 * StoreResult that holds the handler's list and isValid true, or holds only an error message. The
 * handler keeps the current store, day index, days array and text buffer across SAX callbacks. Its
 * steps therefore rely on document order: a DSShop start tag creates a store, StoreOpeningWeek
 * allocates seven day slots, Day picks a slot, and end tags copy the buffered text.
 */
package com.renlelio.android.store.entity

import bf.Store
import bf.StoreComparator
import bf.StoreDay
import network.BaseResponse
import x6.StoreNameComparator
import java.io.IOException
import java.io.StringReader
import java.util.Collections
import javax.xml.parsers.ParserConfigurationException
import javax.xml.parsers.SAXParser
import javax.xml.parsers.SAXParserFactory
import org.json.JSONObject
import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * message carries error text for the error and companion parse failure paths. Of the constructor
 * calls shown, only the companion parse's success path passes isValid as true.
 */
class StoreResult(
        var message: String? = null,
        private var stores: MutableList<Store> = mutableListOf(),
        private val isValid: Boolean = false
) : BaseResponse() {

    /**
     * The JSONObject constructor throws on malformed text before parseTwoWeeksTemp runs, so in
     * that case the previous stores list is left as it was.
     */
    @Throws(Exception::class)
    override fun parseSuccess(response: String) {
        parseTwoWeeksTemp(JSONObject(response))
    }

    /**
     * Builds a separate result whose message is the given text, with an empty store list and
     * isValid false; this instance is unchanged.
     */
    fun error(response: String): StoreResult {
        return StoreResult(response)
    }

    /**
     * The sort happens in place, so the order sticks for later calls, and callers get the internal
     * list itself, not a copy.
     */
    fun getStores(isSorted: Boolean): List<Store> {
        val comparator = if (isSorted) StoreNameComparator.INSTANCE else StoreComparator.INSTANCE
        Collections.sort(this.stores, comparator)
        return this.stores
    }

    /**
     * DSShopsResult is required here: getJSONObject throws if it is absent, whereas
     * parseTwoWeeksTemp leaves the list empty in that case. Any failing store aborts the loop,
     * leaving the stores already added in the list.
     */
    @Throws(Exception::class)
    fun parse(responseJO: JSONObject) {
        this.stores = mutableListOf()
        val shopsJA = responseJO.getJSONObject("DSShopsResult").getJSONArray(STORE)
        for (i in 0 until shopsJA.length()) {
            // For a non-object entry optJSONObject gives null, and the getString call on the next
            // lines then throws NullPointerException.
            val shopJO = shopsJA.optJSONObject(i)
            val store = Store()
            // storeId arrives as text and is converted, e.g. "1042" becomes 1042L; non-numeric
            // text throws NumberFormatException.
            store.id = shopJO.getString(ID).toLong()
            store.name = shopJO.getString(NAME)
            store.distance = shopJO.getString(DISTANCE).toDouble()
            // An empty value comes back as "{}" and is skipped
            val address1 = shopJO.optString(ADDRESS1)
            // optString returns an empty string for an absent key, which passes this check and is
            // stored; only a value containing "{}" leaves the field unset.
            if (address1 != null && !address1.contains("{}")) {
                store.address1 = address1
            }
            val address2 = shopJO.optString(ADDRESS2)
            if (address2 != null && !address2.contains("{}")) {
                store.address2 = address2
            }
            val address3 = shopJO.optString(ADDRESS3)
            if (address3 != null && !address3.contains("{}")) {
                store.address3 = address3
            }
            val address4 = shopJO.optString(ADDRESS4)
            if (address4 != null && !address4.contains("{}")) {
                store.address4 = address4
            }
            val address5 = shopJO.optString(ADDRESS5)
            if (address5 != null && !address5.contains("{}")) {
                store.address5 = address5
            }
            val phoneNumber = shopJO.optString(PHONE_NUMBER)
            if (phoneNumber != null && !phoneNumber.contains("{}")) {
                store.phoneNumber = phoneNumber
            }
            // The image URLs skip the "{}" filter, so such a placeholder would be stored as is.
            store.shopImageUrl = shopJO.optString(SHOP_IMAGE_URL)
            store.shopLocationImageUrl = shopJO.optString(SHOP_LOCATION_IMAGE_URL)
            val locationJO = shopJO.getJSONObject("Location")
            store.latitude = locationJO.getString(LATITUDE).toDouble()
            store.longitude = locationJO.getString(LONGITUDE).toDouble()
            store.regionId = locationJO.getString("RegionId")
            store.regionName = locationJO.getString("RegionName")
            store.numberOfStoreOpeningWeeks = shopJO.getString("NumberOfStoreOpeningWeeks")
            val storeOpeningWeeksJO = shopJO.getJSONObject("StoreOpeningWeeks")
            // The regular week is read only when the count is 1 or less, with null treated as "0".
            // For "2" it is skipped, while the special week below is still read. Text that is not
            // an integer throws NumberFormatException.
            if ((store.numberOfStoreOpeningWeeks ?: "0").toInt() <= 1) {
                val storeOpeningWeekJO = storeOpeningWeeksJO.getJSONObject(STORE_OPENING_WEEK)
                store.weekTitle = storeOpeningWeekJO.getString("weekTitle")
                store.weekId = storeOpeningWeekJO.getString("weekId")
                val daysJA = storeOpeningWeekJO.optJSONArray(DAY)
                if (daysJA != null) {
                    val dayCount = daysJA.length()
                    // Slots are filled by position in the JSON array, not by any day id, unlike
                    // the XML handler, which indexes by dayId.
                    store.storeOpeningWeeks = arrayOfNulls(dayCount)
                    for (j in 0 until dayCount) {
                        val dayJO = daysJA.getJSONObject(j)
                        val day = StoreDay()
                        day.parse(dayJO)
                        store.storeOpeningWeeks!![j] = day
                    }
                }
            }
            // The special week is optional, so an absent key leaves the special fields unset; its
            // days are filled the same way as the regular week's.
            val specialWeekJO = storeOpeningWeeksJO.optJSONObject("SpecialStoreOpeningWeek")
            if (specialWeekJO != null) {
                store.specialWeekTitle = specialWeekJO.getString("weekTitle")
                store.specialWeekId = specialWeekJO.getString("weekId")
                val daysJA = specialWeekJO.optJSONArray(DAY)
                if (daysJA != null) {
                    val dayCount = daysJA.length()
                    store.specialStoreOpeningWeeks = arrayOfNulls(dayCount)
                    for (j in 0 until dayCount) {
                        val dayJO = daysJA.getJSONObject(j)
                        val day = StoreDay()
                        day.parse(dayJO)
                        store.specialStoreOpeningWeeks!![j] = day
                    }
                }
            }
            this.stores.add(store)
        }
    }

    /**
     * Reads the same per-store fields as parse, but a missing DSShopsResult yields an empty list
     * instead of an exception. Weeks go to Store.parseStoreOpeningWeek whatever
     * NumberOfStoreOpeningWeeks says, since that value is stored but not consulted here.
     */
    @Throws(Exception::class)
    fun parseTwoWeeksTemp(responseJO: JSONObject) {
        this.stores = mutableListOf()
        val shopsResultJO = responseJO.optJSONObject("DSShopsResult")
        if (shopsResultJO != null) {
            val shopsJA = shopsResultJO.getJSONArray(STORE)
            for (i in 0 until shopsJA.length()) {
                val shopJO = shopsJA.optJSONObject(i)
                val store = Store()
                store.id = shopJO.getString(ID).toLong()
                store.name = shopJO.getString(NAME)
                store.distance = shopJO.getString(DISTANCE).toDouble()
                val address1 = shopJO.optString(ADDRESS1)
                if (address1 != null && !address1.contains("{}")) {
                    store.address1 = address1
                }
                val address2 = shopJO.optString(ADDRESS2)
                if (address2 != null && !address2.contains("{}")) {
                    store.address2 = address2
                }
                val address3 = shopJO.optString(ADDRESS3)
                if (address3 != null && !address3.contains("{}")) {
                    store.address3 = address3
                }
                val address4 = shopJO.optString(ADDRESS4)
                if (address4 != null && !address4.contains("{}")) {
                    store.address4 = address4
                }
                val address5 = shopJO.optString(ADDRESS5)
                if (address5 != null && !address5.contains("{}")) {
                    store.address5 = address5
                }
                val phoneNumber = shopJO.optString(PHONE_NUMBER)
                if (phoneNumber != null && !phoneNumber.contains("{}")) {
                    store.phoneNumber = phoneNumber
                }
                store.shopImageUrl = shopJO.optString(SHOP_IMAGE_URL)
                store.shopLocationImageUrl = shopJO.optString(SHOP_LOCATION_IMAGE_URL)
                val locationJO = shopJO.getJSONObject("Location")
                store.latitude = locationJO.getString(LATITUDE).toDouble()
                store.longitude = locationJO.getString(LONGITUDE).toDouble()
                store.regionId = locationJO.getString("RegionId")
                store.regionName = locationJO.getString("RegionName")
                store.numberOfStoreOpeningWeeks = shopJO.getString("NumberOfStoreOpeningWeeks")
                val storeOpeningWeeksJO = shopJO.getJSONObject("StoreOpeningWeeks")
                // "StoreOpeningWeek" is either a single object or an array of weeks
                val storeOpeningWeekJA = storeOpeningWeeksJO.optJSONArray(STORE_OPENING_WEEK)
                // optJSONArray gives null when the value is an object, so the single-object branch
                // runs. If the key is missing entirely, getJSONObject throws. With an array of two
                // weeks, parseStoreOpeningWeek is called twice on the same store, in array order.
                if (storeOpeningWeekJA == null) {
                    val storeOpeningWeek = storeOpeningWeeksJO.getJSONObject(STORE_OPENING_WEEK)
                    store.parseStoreOpeningWeek(storeOpeningWeek)
                } else {
                    for (j in 0 until storeOpeningWeekJA.length()) {
                        store.parseStoreOpeningWeek(storeOpeningWeekJA.getJSONObject(j))
                    }
                }
                this.stores.add(store)
            }
        }
    }

    /**
     * All state lives between SAX callbacks. currentStore is non-null only inside a DSShop
     * element, and days is non-null only inside a StoreOpeningWeek. buffer exists only between an
     * element's start tag and the next end tag.
     */
    class NewStoreHandler(
            private var currentStore: Store? = null,
            private var currentDayId: Int = 0,
            private var days: Array<StoreDay?>? = null,
            private var buffer: StringBuffer? = null
    ) : DefaultHandler() {

        /**
         * startDocument replaces this list, so a reused handler begins each document empty; read
         * it only after parsing finishes.
         */
        var result: MutableList<Store> = mutableListOf()
            private set

        @Throws(SAXException::class)
        override fun characters(ch: CharArray, start: Int, length: Int) {
            // SAX may deliver one text node in several chunks, so they are appended. Text arriving
            // while buffer is null, such as after a child element has closed, is dropped.
            buffer?.append(ch, start, length)
        }

        @Throws(SAXException::class)
        override fun endDocument() {
            super.endDocument()
        }

        @Throws(SAXException::class)
        override fun endElement(uri: String?, localName: String?, qName: String) {
            // These fields are expected to be leaf elements. If one held child elements, buffer
            // would already be null here, and Kotlin's nullable toString would store the text
            // "null".
            when (qName) {
                ADDRESS1 -> this.currentStore?.address1 = this.buffer.toString()
                ADDRESS2 -> this.currentStore?.address2 = this.buffer.toString()
                ADDRESS3 -> this.currentStore?.address3 = this.buffer.toString()
                ADDRESS4 -> this.currentStore?.address4 = this.buffer.toString()
                ADDRESS5 -> this.currentStore?.address5 = this.buffer.toString()
                PHONE_NUMBER -> this.currentStore?.phoneNumber = this.buffer.toString()
                SHOP_IMAGE_URL -> this.currentStore?.shopImageUrl = this.buffer.toString()
                SHOP_LOCATION_IMAGE_URL -> this.currentStore?.shopLocationImageUrl = this.buffer.toString()
                POSTCODE -> this.currentStore?.postcode = this.buffer.toString()
                LATITUDE -> this.currentStore?.latitude = this.buffer.toString().toDouble()
                LONGITUDE -> this.currentStore?.longitude = this.buffer.toString().toDouble()
                NAME -> this.currentStore?.name = this.buffer.toString()
                DISTANCE -> this.currentStore?.distance = this.buffer.toString().toDouble()
                // Day values go to the slot chosen by the last Day start tag; outside a
                // StoreOpeningWeek, days is null and the value is ignored.
                OPEN_TIME -> this.days?.get(this.currentDayId)?.openTime = this.buffer.toString()
                CLOSE_TIME -> this.days?.get(this.currentDayId)?.closeTime = this.buffer.toString()
                COMMENT -> this.days?.get(this.currentDayId)?.comment = this.buffer.toString()
                // Slots for days that were not listed stay null. Clearing days makes later Day
                // tags outside a week into no-ops.
                STORE_OPENING_WEEK -> {
                    this.currentStore?.storeOpeningWeeks = days
                    this.days = null
                }

                // A store is committed only at its closing tag; clearing currentStore makes fields
                // that appear between shops into no-ops.
                STORE -> {
                    this.currentStore?.let { result.add(it) }
                    this.currentStore = null
                }
            }
            this.buffer = null
        }

        @Throws(SAXException::class)
        override fun startDocument() {
            this.result = mutableListOf()
        }

        override fun startElement(uri: String?, localName: String?, qName: String, attributes: Attributes) {
            this.buffer = StringBuffer()
            when (qName) {
                STORE -> {
                    // getValue returns null when the storeId attribute is missing, and toLong then
                    // fails.
                    this.currentStore = Store(attributes.getValue(ID).toLong())
                }

                STORE_OPENING_WEEK -> this.days = arrayOfNulls(7)

                DAY -> {
                    // dayId is 1-based: "1" maps to index 0 and "7" to index 6. Any value outside
                    // 1 to 7 throws ArrayIndexOutOfBoundsException on the seven-slot array.
                    this.currentDayId = attributes.getValue(DAY_ID).toInt() - 1
                    this.days?.set(currentDayId, StoreDay())
                    this.days?.get(this.currentDayId)?.dayName = attributes.getValue(DAY_NAME)
                }
            }
        }
    }

    /**
     * The same key names serve both the JSON lookups and the XML tag and attribute matching.
     */
    companion object {
        private val ID = "storeId"
        private val NAME = "Name"
        private val STORE = "DSShop"
        private val DISTANCE = "Distance"
        private val ADDRESS1 = "Address1"
        private val ADDRESS2 = "Address2"
        private val ADDRESS3 = "Address3"
        private val ADDRESS4 = "Address4"
        private val ADDRESS5 = "Address5"
        private val PHONE_NUMBER = "PhoneNumber"
        private val SHOP_IMAGE_URL = "ShopImageUrl"
        private val SHOP_LOCATION_IMAGE_URL = "ShopLocationImageUrl"
        private val POSTCODE = "Postcode"
        private val LATITUDE = "Latitude"
        private val LONGITUDE = "Longitude"
        private val STORE_OPENING_WEEK = "StoreOpeningWeek"
        private val DAY = "Day"
        private val DAY_ID = "dayId"
        private val DAY_NAME = "dayName"
        private val OPEN_TIME = "OpenTime"
        private val CLOSE_TIME = "CloseTime"
        private val COMMENT = "Comment"

        /**
         * Failures to create the parser return their exception message, malformed XML returns the
         * fixed text "Network error", and read failures return the IOException message.
         */
        fun parse(xml: String): StoreResult {
            val factory = SAXParserFactory.newInstance()
            var parser: SAXParser? = null
            try {
                // These settings turn off external general entities, external parameter entities
                // and external DTD loading. A factory that rejects any of them throws a
                // SAXException subtype, which the catch below turns into an error result.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
                parser = factory.newSAXParser()
            } catch (e: ParserConfigurationException) {
                return StoreResult(e.message)
            } catch (e: SAXException) {
                return StoreResult(e.message)
            }

            val handler = NewStoreHandler()
            try {
                // parser cannot be null here, because every failure above returns early.
                parser!!.parse(InputSource(StringReader(xml)), handler)
            } catch (e: SAXException) {
                return StoreResult("Network error")
            } catch (e: IOException) {
                return StoreResult(e.message)
            }

            return StoreResult(null, handler.result, true)
        }
    }
}
