/*
 * Models a till receipt with its branch, VAT breakdown, payments, line items and partner
 * discounts. You can build one by direct construction or from a JSON object through the companion
 * parse functions. Each nested parse reads fixed keys with org.json's opt getters and, for a null
 * object, returns an instance filled with empty strings, so parsed values rarely hold nulls. Every
 * type is also Parcelable: writeToParcel and the private Parcel constructor handle the same fields
 * in the same order. A 0/1 int flag comes before each nullable nested object, and a count comes
 * before each list through the two top-level helpers. Receipts can hold other receipts in
 * associatedOrders, which are written recursively.
 */
package com.renlelio.android.core.models.oblelix

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

// Writes the list size followed by each item's parcel data.
private fun parcelizeArrayItems(items: List<Parcelable>, dest: Parcel, flags: Int) {
    // The count goes first so readArrayItems knows how many items to pull back. Items carry no
    // per-item null flag or class name, so the reader must supply the matching creator and every
    // item must be non-null.
    dest.writeInt(items.size)
    for (item in items) {
        // Each item appends its own fields in place, and the next item starts right where this one
        // ends. A mismatch in any item's read and write order shifts everything after it.
        item.writeToParcel(dest, flags)
    }
}

// Reads a list written by parcelizeArrayItems.
private fun <T> readArrayItems(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
    // The parcel must be positioned exactly where parcelizeArrayItems wrote the count. For
    // example, a list of two tenders reads back as the int 2 followed by two createFromParcel
    // calls on the supplied creator.
    val size = parcel.readInt()
    // The count presizes the list. A negative value, as a misaligned read could produce, makes the
    // ArrayList constructor throw IllegalArgumentException.
    val items = ArrayList<T>(size)
    // A count of 0 skips the loop and returns an empty list, never null.
    for (index in 0 until size) {
        items.add(creator.createFromParcel(parcel))
    }
    return items
}

/**
 * Holds one receipt's header values, its nested branch, VAT, payment, item and discount data, and
 * optional linked receipts. Most properties have private setters and stay fixed after
 * construction. Callers can still reassign orderId, rawData, receiptBarCode and associatedOrders.
 */
class OrderReceipt:Parcelable{
    /**
     * Set to 0 by parse and by the no-argument constructor. Only the full constructor or a parcel
     * can give it another value.
     */
    var id:Int = 0
        private set
    /**
     * parse always leaves this and rawData null. They are filled only by the full constructor, a
     * parcel, or later assignment through their public setters.
     */
    var orderId:String?=null
    var rawData:String?=null
    var tradingDate:String?=null
        private set
    var tillOperator: String? = null
        private set
    var transactionType: String? = null
        private set
    var tillNumber: String? = null
        private set
    var transactionNumber: String? = null
        private set
    /**
     * Publicly settable, unlike most neighbouring properties. parse fills it from the
     * ReceiptBarCode key.
     */
    var receiptBarCode: String? = null
    var myJLBarcode: String? = null
        private set
    var transactionDateTime: String? = null
        private set
    /**
     * A nullable Int, so the parcel writes a presence flag ahead of it. parse never yields null
     * here, because optInt falls back to 0 when the key is missing or not numeric.
     */
    var noOfItems: Int? = null
        private set
    var totalValueDue: String? = null
        private set
    var grossValueDue: String? = null
        private set
    var netValueDue: String? = null
        private set
    var totalTaxes: String? = null
        private set
    /**
     * parse never leaves this null: a missing or non-object Branch value gives a Branch whose
     * fields are all empty strings.
     */
    var branch: Branch? = null
        private set
    var additionalInfo: String? = null
        private set
    /**
     * As with branch, parse always supplies a VAT object, with empty totals and no summaries when
     * the JSON has none.
     */
    var vat: VAT? = null
        private set
    /**
     * Has no initializer, so every constructor must assign it, as both shown constructors do. The
     * full constructor defaults it to an empty list.
     */
    var tender: List<Tender>
        private set


    /**
     * Assigned by every constructor, like tender. It is never null, so the parcel writes it
     * without a presence flag.
     */
    var transactionItem: List<TransactionItem>
        private set

    /**
     * Never null, for the same reason as tender. An empty list is written as a lone count of 0.
     */
    var partnerDiscount: List<PartnerDiscount>
        private set


    /**
     * Null means no linked receipts, which is distinct from an empty list, and the parcel
     * preserves that difference with a flag. parse always leaves it null.
     */
    var associatedOrders: MutableList<OrderReceipt>? = null

    /**
     * Returning 0 declares that no file descriptors or other special objects are written. Every
     * nested type here returns the same.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the branch name, or an empty string when branch or its name is null, with the
     * companion's fixed branch-name constant. The comparison is exact and case-sensitive, so a
     * missing branch always gives false.
     */
    fun isPeterJonesBranch():Boolean {
       return (branch?.branchName ?: "") == Branch.BRANCH_NAME_PETER_JONES
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Inserting, removing or
     * reordering a read here without the same change there shifts every later value.
     */
    private constructor(`in`: Parcel) {
        id = `in`.readInt()
        orderId = `in`.readString()
        rawData = `in`.readString()
        tradingDate = `in`.readString()
        tillOperator = `in`.readString()
        transactionType = `in`.readString()
        tillNumber = `in`.readString()
        transactionNumber = `in`.readString()
        receiptBarCode = `in`.readString()
        myJLBarcode = `in`.readString()
        transactionDateTime = `in`.readString()
        // The flag int comes first. 0 means null and nothing else was written; any other value
        // means the number follows. Example: 0 gives null, while 1 then 5 gives 5.
        noOfItems = if (`in`.readInt() == 0)
            null
        else
            `in`.readInt()
        totalValueDue = `in`.readString()
        grossValueDue = `in`.readString()
        netValueDue = `in`.readString()
        totalTaxes = `in`.readString()
        // Branch is read inline only after a non-zero flag, matching the 0/1 guard in
        // writeToParcel, and calls Branch.CREATOR directly because no class name was stored.
        branch = if (`in`.readInt() == 0)
            null
        else
            Branch.CREATOR.createFromParcel(`in`)
        additionalInfo = `in`.readString()
        // Same flag-then-inline rule as branch, using VAT.CREATOR.
        vat = if (`in`.readInt() == 0) null else VAT.CREATOR.createFromParcel(`in`)
        // The three lists are always present in the parcel with no flag, since their properties
        // are non-null. Each is a count followed by that many items.
        tender = readArrayItems(`in`, Tender.CREATOR)
        transactionItem = readArrayItems(`in`, TransactionItem.CREATOR)
        partnerDiscount = readArrayItems(`in`, PartnerDiscount.CREATOR)
        // Uses the outer CREATOR recursively, so each linked receipt brings back its own nested
        // lists and linked receipts. The count-then-items layout matches the manual loop in
        // writeToParcel.
        associatedOrders = if (`in`.readInt() == 0)
            null
        else
            readArrayItems(`in`, CREATOR)
    }

    /**
     * Writes properties in a fixed order that the private Parcel constructor mirrors. Any new
     * field must be added at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(orderId)
        dest.writeString(rawData)
        dest.writeString(tradingDate)
        dest.writeString(tillOperator)
        dest.writeString(transactionType)
        dest.writeString(tillNumber)
        dest.writeString(transactionNumber)
        dest.writeString(receiptBarCode)
        dest.writeString(myJLBarcode)
        dest.writeString(transactionDateTime)
        // A presence flag keeps null distinct from 0. Null writes just 0; a value of 3 writes 1
        // and then 3.
        if (noOfItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(noOfItems!!)
        }
        dest.writeString(totalValueDue)
        dest.writeString(grossValueDue)
        dest.writeString(netValueDue)
        dest.writeString(totalTaxes)
        // Nested objects are written inline after a 1 flag rather than through writeParcelable. No
        // class name is stored, so the reader must know which creator to call.
        if (branch == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            branch!!.writeToParcel(dest, flags)
        }
        dest.writeString(additionalInfo)
        if (vat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vat!!.writeToParcel(dest, flags)
        }

        // Lists get no null flag because their properties cannot be null. An empty list writes
        // just a count of 0.
        parcelizeArrayItems(tender, dest, flags)
        parcelizeArrayItems(transactionItem, dest, flags)
        parcelizeArrayItems(partnerDiscount, dest, flags)

        // Only this list is nullable, so only it needs the flag. An empty list writes 1 then 0 and
        // reads back as empty, not null.
        if (associatedOrders == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline as the count and then each item, which is the same layout
            // parcelizeArrayItems produces. That lets the constructor read it back with
            // readArrayItems.
            dest.writeInt(associatedOrders!!.size)
            for (orderReceipt in associatedOrders!!) {
                // Recursive: each linked receipt writes its full content, including any receipts
                // linked to it.
                orderReceipt.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Delegates to the full constructor with id 0, leaving every other value at its default: nulls
     * for the scalars and three empty lists.
     */
    constructor() : this(0)

    /**
     * Every parameter has a default, so callers can name just the values they have. Kotlin
     * evaluates the ArrayList defaults on each call, so receipts never share a default list
     * instance.
     */
    constructor(
        id: Int = 0,
        orderId: String? = null,
        rawData: String? = null,
        tradingDate: String? = null,
        tillOperator: String? = null,
        transactionType: String? = null,
        tillNumber: String? = null,
        transactionNumber: String? = null,
        receiptBarCode: String? = null,
        myJLBarcode: String? = null,
        transactionDateTime: String? = null,
        noOfItems: Int? = null,
        totalValueDue: String? = null,
        grossValueDue: String? = null,
        netValueDue: String? = null,
        totalTaxes: String? = null,
        branch: Branch? = null,
        additionalInfo: String? = null,
        vat: VAT? = null,
        tender: List<OrderReceipt.Tender> = ArrayList(),
        transactionItem: List<OrderReceipt.TransactionItem> = ArrayList(),
        partnerDiscount: List<OrderReceipt.PartnerDiscount> = ArrayList(),
        associatedOrders: MutableList<OrderReceipt>? = null
    ) {
        this.id = id
        this.orderId = orderId
        this.rawData = rawData
        this.tradingDate = tradingDate
        this.tillOperator = tillOperator
        this.transactionType = transactionType
        this.tillNumber = tillNumber
        this.transactionNumber = transactionNumber
        this.receiptBarCode = receiptBarCode
        this.myJLBarcode = myJLBarcode
        this.transactionDateTime = transactionDateTime
        this.noOfItems = noOfItems
        this.totalValueDue = totalValueDue
        this.grossValueDue = grossValueDue
        this.netValueDue = netValueDue
        this.totalTaxes = totalTaxes
        this.branch = branch
        this.additionalInfo = additionalInfo
        this.vat = vat
        // The list references are stored as passed, not copied. Later changes to a mutable list
        // handed in here therefore show through these properties.
        this.tender = tender
        this.transactionItem = transactionItem
        this.partnerDiscount = partnerDiscount
        this.associatedOrders = associatedOrders
    }




    /**
     * Branch details of a receipt, read-only after construction. All fields are nullable except
     * the fourth address line, which the parcel reader therefore asserts non-null.
     */
    class Branch : Parcelable {
        val branchName: String?
        val postCode: String?
        val branchId: String?
        val branchAddressLine1: String?
        val branchAddressLine2: String?
        val branchAddressLine3: String?
        val branchAddressLine4: String
        val branchTelephone: String?

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the eight strings in declaration order. The private constructor reads them back
         * in the same order, and writeString accepts null for the nullable ones.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(branchName)
            dest.writeString(postCode)
            dest.writeString(branchId)
            dest.writeString(branchAddressLine1)
            dest.writeString(branchAddressLine2)
            dest.writeString(branchAddressLine3)
            dest.writeString(branchAddressLine4)
            dest.writeString(branchTelephone)
        }

        private constructor(`in`: Parcel) {
            branchName = `in`.readString()
            postCode = `in`.readString()
            branchId = `in`.readString()
            branchAddressLine1 = `in`.readString()
            branchAddressLine2 = `in`.readString()
            branchAddressLine3 = `in`.readString()
            // The non-null assertion fits the non-nullable property. A null at this position of
            // the parcel throws NullPointerException instead of being stored.
            branchAddressLine4 = `in`.readString()!!
            branchTelephone = `in`.readString()
        }

        constructor(
            branchName: String?,
            postCode: String?,
            branchId: String?,
            branchAddressLine1: String?,
            branchAddressLine2: String?,
            branchAddressLine3: String?,
            branchAddressLine4: String,
            branchTelephone: String?
        ) {
            this.branchName = branchName
            this.postCode = postCode
            this.branchId = branchId
            this.branchAddressLine1 = branchAddressLine1
            this.branchAddressLine2 = branchAddressLine2
            this.branchAddressLine3 = branchAddressLine3
            this.branchAddressLine4 = branchAddressLine4
            this.branchTelephone = branchTelephone
        }

        companion object {
            /**
             * JSON key names read by parse. Changing one changes which member of the incoming
             * object feeds the matching property.
             */
            val BRANCH_NAME = "BranchName"
            val POST_CODE = "PostCode"
            val BRANCH_ID = "BranchId"
            val BRANCH_ADDRESS_LINE_1 = "BranchAddressLine1"
            val BRANCH_ADDRESS_LINE_2 = "BranchAddressLine2"
            val BRANCH_ADDRESS_LINE_3 = "BranchAddressLine3"
            val BRANCH_ADDRESS_LINE_4 = "BranchAddressLine4"
            val BRANCH_TELEPHONE = "BranchTelephone"

            /**
             * The outer receipt's branch check compares against this value exactly.
             */
            val BRANCH_NAME_PETER_JONES = "Peter Jones"


            /**
             * Reads each key with optString, which returns an empty string for a missing key and
             * the text form of a non-string value (a BranchId of 42 becomes "42"). A null object
             * yields a Branch of eight empty strings rather than null, so OrderReceipt.parse never
             * stores a null branch.
             */
            fun parse(jsonObject: JSONObject?): Branch {
                return if (jsonObject != null) {
                    val branchName = jsonObject.optString(BRANCH_NAME)
                    val postCode = jsonObject.optString(POST_CODE)
                    val branchId = jsonObject.optString(BRANCH_ID)
                    val branchAddressLine1 = jsonObject.optString(BRANCH_ADDRESS_LINE_1)
                    val branchAddressLine2 = jsonObject.optString(BRANCH_ADDRESS_LINE_2)
                    val branchAddressLine3 = jsonObject.optString(BRANCH_ADDRESS_LINE_3)
                    val branchAddressLine4 = jsonObject.optString(BRANCH_ADDRESS_LINE_4)
                    val branchTelephone = jsonObject.optString(BRANCH_TELEPHONE)
                    Branch(
                        branchName,
                        postCode,
                        branchId,
                        branchAddressLine1,
                        branchAddressLine2,
                        branchAddressLine3,
                        branchAddressLine4,
                        branchTelephone
                    )
                } else {
                    Branch("", "", "", "", "", "", "", "")
                }

            }

            @JvmField
            val CREATOR: Parcelable.Creator<Branch> = object : Parcelable.Creator<Branch> {
                override fun createFromParcel(`in`: Parcel): Branch {
                    return Branch(`in`)
                }

                // Returns an array of nulls of the requested size, which is all the Creator
                // contract asks of newArray. The other creators in this file do the same.
                override fun newArray(size: Int): Array<Branch?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * VAT totals plus per-code summary rows. The three totals are non-null strings, so the parcel
     * reader asserts them, and summaries travels as a count-prefixed list.
     */
    class VAT : Parcelable {
        val totalGrossInc: String
        val totalAmount: String
        val totalNetAmount: String
        val summaries: List<Summary>

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Summaries go through the shared helper, so the reader can call readArrayItems with the
         * Summary creator nested in VAT.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(totalGrossInc)
            dest.writeString(totalAmount)
            dest.writeString(totalNetAmount)
            parcelizeArrayItems(summaries, dest, flags)
        }

        private constructor(`in`: Parcel) {
            // Asserted non-null to fit the non-nullable types. Neither the public constructor nor
            // parse can supply null for these three, so the writer never writes one.
            totalGrossInc = `in`.readString()!!
            totalAmount = `in`.readString()!!
            totalNetAmount = `in`.readString()!!
            summaries = readArrayItems(`in`, Summary.CREATOR)
        }

        constructor(
            totalGrossInc: String,
            totalAmount: String,
            totalNetAmount: String,
            summaries: List<Summary>
        ) {
            this.totalGrossInc = totalGrossInc
            this.totalAmount = totalAmount
            this.totalNetAmount = totalNetAmount
            this.summaries = summaries
        }


        /**
         * One VAT breakdown row. Its five strings are nullable and are written and read in the
         * same order with no flags, since writeString and readString carry null themselves.
         */
        class Summary : Parcelable {
            val vatCode: String?
            val vatRate: String?
            val grossIncVat: String?
            val vatAmount: String?
            val netAmount: String?

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(vatCode)
                dest.writeString(vatRate)
                dest.writeString(grossIncVat)
                dest.writeString(vatAmount)
                dest.writeString(netAmount)
            }

            private constructor(`in`: Parcel) {
                vatCode = `in`.readString()
                vatRate = `in`.readString()
                grossIncVat = `in`.readString()
                vatAmount = `in`.readString()
                netAmount = `in`.readString()
            }

            constructor(
                vatCode: String?,
                vatRate: String?,
                grossIncVat: String?,
                vatAmount: String?,
                netAmount: String?
            ) {
                this.vatCode = vatCode
                this.vatRate = vatRate
                this.grossIncVat = grossIncVat
                this.vatAmount = vatAmount
                this.netAmount = netAmount
            }

            companion object {
                /**
                 * Keys read by Summary.parse, one per property in declaration order.
                 */
                val VAT_CODE = "VatCode"
                val VAT_RATE = "VatRate"
                val GROSS_INC_VAT = "GrossIncVat"
                val VAT_AMOUNT = "VatAmount"
                val NET_AMOUNT = "NetAmount"


                /**
                 * A missing key reads as an empty string through optString. A null object gives a
                 * row of five empty strings.
                 */
                fun parse(jsonObject: JSONObject?): Summary {
                    return if (jsonObject != null) {
                        val vatCode = jsonObject.optString(VAT_CODE)
                        val vatRate = jsonObject.optString(VAT_RATE)
                        val grossIncVat = jsonObject.optString(GROSS_INC_VAT)
                        val vatAmount = jsonObject.optString(VAT_AMOUNT)
                        val netAmount = jsonObject.optString(NET_AMOUNT)
                        Summary(vatCode, vatRate, grossIncVat, vatAmount, netAmount)
                    } else {
                        Summary("", "", "", "", "")
                    }

                }

                /**
                 * Called by readArrayItems once per summary row when a VAT is read back from a
                 * parcel.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<Summary> = object : Parcelable.Creator<Summary> {
                    override fun createFromParcel(`in`: Parcel): Summary {
                        return Summary(`in`)
                    }

                    override fun newArray(size: Int): Array<Summary?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        companion object {
            /**
             * TOTAL_VAT_AMOUNT feeds the property named totalAmount, and TOTAL_GROSS_INC_VAT feeds
             * totalGrossInc, so match them by key rather than by property name.
             */
            val TOTAL_GROSS_INC_VAT = "TotalGrossIncVat"
            val TOTAL_VAT_AMOUNT = "TotalVatAmount"
            val TOTAL_NET_AMOUNT = "TotalNetAmount"
            val SUMMARY = "Summary"

            /**
             * Builds the summaries from the Summary array. A missing or non-array value leaves the
             * list empty, and a null object gives a VAT with empty totals and no summaries.
             */
            fun parse(jsonObject: JSONObject?): VAT {
                return if (jsonObject != null) {
                    val totalGrossInc = jsonObject.optString(TOTAL_GROSS_INC_VAT)
                    val totalAmount = jsonObject.optString(TOTAL_VAT_AMOUNT)
                    val totalNetAmount = jsonObject.optString(TOTAL_NET_AMOUNT)
                    val summaries = ArrayList<Summary>()

                    val jsonArray = jsonObject.optJSONArray(SUMMARY)
                    jsonArray?.let {
                        for (index in 0 until it.length()) {
                            try {
                                // getJSONObject throws for an entry that is not an object, so the
                                // list can end up shorter than the array. For example, three
                                // entries with one number give two summaries. Tender, item and
                                // discount arrays in OrderReceipt.parse keep such slots as empty
                                // objects instead.
                                summaries.add(Summary.parse(it.getJSONObject(index)))
                            } catch (e: JSONException) {
                                // entries that are not JSON objects are skipped
                            }

                        }
                    }

                    VAT(totalGrossInc, totalAmount, totalNetAmount, summaries)
                } else {
                    VAT("", "", "", ArrayList())
                }

            }

            /**
             * Used by the outer receipt's parcel constructor after a non-zero VAT flag.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<VAT> = object : Parcelable.Creator<VAT> {
                override fun createFromParcel(`in`: Parcel): VAT {
                    return VAT(`in`)
                }

                override fun newArray(size: Int): Array<VAT?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One payment entry. currencyISO is always present and written first without a flag. The last
     * five strings are non-nullable and asserted when read back.
     */
    class Tender : Parcelable {
        val currencyISO: CurrencyISO
        val tenderAmountLocal: String?
        val tenderModeDesc: String?
        val tenderCardNumber: String?
        val tenderCaptureMode: String?
        val tenderAuthCode: String?
        val tenderMerchantId: String
        val tenderTerminalId: String
        val tenderAmountForeign: String
        val tenderExchangeRate: String
        val tenderChange: String

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Written inline at the head. The reader calls CurrencyISO.CREATOR at the same point,
            // so this field must stay first in both methods.
            currencyISO.writeToParcel(dest, flags)
            dest.writeString(tenderAmountLocal)
            dest.writeString(tenderModeDesc)
            dest.writeString(tenderCardNumber)
            dest.writeString(tenderCaptureMode)
            dest.writeString(tenderAuthCode)
            dest.writeString(tenderMerchantId)
            dest.writeString(tenderTerminalId)
            dest.writeString(tenderAmountForeign)
            dest.writeString(tenderExchangeRate)
            dest.writeString(tenderChange)
        }

        private constructor(`in`: Parcel) {
            currencyISO = CurrencyISO.CREATOR.createFromParcel(`in`)
            tenderAmountLocal = `in`.readString()
            tenderModeDesc = `in`.readString()
            tenderCardNumber = `in`.readString()
            tenderCaptureMode = `in`.readString()
            tenderAuthCode = `in`.readString()
            // These five are asserted non-null to fit their types. The constructor and parse only
            // ever give them non-null values, so the writer never writes null here.
            tenderMerchantId = `in`.readString()!!
            tenderTerminalId = `in`.readString()!!
            tenderAmountForeign = `in`.readString()!!
            tenderExchangeRate = `in`.readString()!!
            tenderChange = `in`.readString()!!
        }

        constructor(
            currencyISO: CurrencyISO,
            tenderAmountLocal: String?,
            tenderModeDesc: String?,
            tenderCardNumber: String?,
            tenderCaptureMode: String?,
            tenderAuthCode: String?,
            tenderMerchantId: String,
            tenderTerminalId: String,
            tenderAmountForeign: String,
            tenderExchangeRate: String,
            tenderChange: String
        ) {
            this.currencyISO = currencyISO
            this.tenderAmountLocal = tenderAmountLocal
            this.tenderModeDesc = tenderModeDesc
            this.tenderCardNumber = tenderCardNumber
            this.tenderCaptureMode = tenderCaptureMode
            this.tenderAuthCode = tenderAuthCode
            this.tenderMerchantId = tenderMerchantId
            this.tenderTerminalId = tenderTerminalId
            this.tenderAmountForeign = tenderAmountForeign
            this.tenderExchangeRate = tenderExchangeRate
            this.tenderChange = tenderChange
        }

        companion object {
            /**
             * Keys read by Tender.parse. CurrencyISO names a nested object; the others are plain
             * values that optString converts to strings.
             */
            val CURRENCY_ISO = "CurrencyISO"
            val TENDER_AMOUNT_LOCAL = "TenderAmountLocal"
            val TENDER_MODE_DESC = "TenderModeDesc"
            val TENDER_CARD_NUMBER = "TenderCardNumber"
            val CAPTURE_MODE = "CaptureMode"
            val AUTH_CODE = "AuthCode"
            val MERCHANT_ID = "MerchantId"
            val TERMINAL_ID = "TerminalId"
            val TENDER_AMOUNT_FOREIGN = "TenderAmountForeign"
            val EXCHANGE_RATE = "ExchangeRate"
            val CHANGE = "Change"


            /**
             * Reads the nested CurrencyISO object. If it is missing or not an object,
             * CurrencyISO.parse receives null and returns an empty description and code, so
             * currencyISO is never null. Some keys, such as CaptureMode and AuthCode, lack the
             * Tender prefix used by the others.
             */
            fun parse(jsonObject: JSONObject?): Tender {
                return if (jsonObject != null) {
                    val currencyISO = CurrencyISO.parse(jsonObject.optJSONObject(CURRENCY_ISO))
                    val tenderAmountLocal = jsonObject.optString(TENDER_AMOUNT_LOCAL)
                    val tenderModeDesc = jsonObject.optString(TENDER_MODE_DESC)
                    val tenderCardNumber = jsonObject.optString(TENDER_CARD_NUMBER)
                    val tenderCaptureMode = jsonObject.optString(CAPTURE_MODE)
                    val tenderAuthCode = jsonObject.optString(AUTH_CODE)
                    val tenderMerchantId = jsonObject.optString(MERCHANT_ID)
                    val tenderTerminalId = jsonObject.optString(TERMINAL_ID)
                    val tenderAmountForeign = jsonObject.optString(TENDER_AMOUNT_FOREIGN)
                    val tenderExchangeRate = jsonObject.optString(EXCHANGE_RATE)
                    val tenderChange = jsonObject.optString(CHANGE)
                    Tender(
                        currencyISO,
                        tenderAmountLocal,
                        tenderModeDesc,
                        tenderCardNumber,
                        tenderCaptureMode,
                        tenderAuthCode,
                        tenderMerchantId,
                        tenderTerminalId,
                        tenderAmountForeign,
                        tenderExchangeRate,
                        tenderChange
                    )
                } else {
                    // A null object still gives a full Tender, with empty strings and an empty
                    // currency. This lets OrderReceipt.parse keep one entry per array slot.
                    val iso = CurrencyISO("", "")
                    Tender(iso, "", "", "", "", "", "", "", "", "", "")
                }

            }

            /**
             * Called by readArrayItems once per entry when the outer receipt's tender list is read
             * back.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Tender> = object : Parcelable.Creator<Tender> {
                override fun createFromParcel(`in`: Parcel): Tender {
                    return Tender(`in`)
                }

                override fun newArray(size: Int): Array<Tender?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Description and code of a payment's currency, both nullable strings written and read in that
     * order.
     */
    class CurrencyISO : Parcelable {
        val description: String?
        val code: String?

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(description)
            dest.writeString(code)
        }

        private constructor(`in`: Parcel) {
            description = `in`.readString()
            code = `in`.readString()
        }

        constructor(description: String?, code: String?) {
            this.description = description
            this.code = code
        }


        companion object {
            val DESCRIPTION = "Description"
            val CODE = "Code"

            /**
             * optString gives empty strings for missing keys, and a null object gives both fields
             * empty.
             */
            fun parse(jsonObject: JSONObject?): CurrencyISO {
                return if (jsonObject != null) {
                    val description = jsonObject.optString(DESCRIPTION)
                    val code = jsonObject.optString(CODE)
                    CurrencyISO(description, code)
                } else {
                    CurrencyISO("", "")
                }
            }

            /**
             * Called inline by Tender's parcel constructor, with no presence flag.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<CurrencyISO> = object : Parcelable.Creator<CurrencyISO> {
                override fun createFromParcel(`in`: Parcel): CurrencyISO {
                    return CurrencyISO(`in`)
                }

                override fun newArray(size: Int): Array<CurrencyISO?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One receipt line. Most fields are nullable strings, but the gift card number, original
     * transaction number and item information are non-null. updateSummary is an optional nested
     * object guarded by a presence flag in the parcel.
     */
    class TransactionItem : Parcelable {
        val itemID: String?
        val itemQuantitySold: String?
        val itemUnitCost: String?
        val itemCost: String?
        val itemDescription: String?
        val unitOfMeasure: String?
        val measure: String?
        val measuredDesc: String?
        val itemTaxCode: String?
        val itemTaxRate: String?
        val itemValueTaxable: String?
        val itemTaxAmount: String?
        val markDown: String?
        val discountRate: String?
        val discountAmount: String?
        val discountDescription: String?
        val returnDescription1: String?
        val returnDescription2: String?
        val getGiftCardNumber: String
        val originalTransactionNumber: String
        val itemInformation: String
        val updateSummary: UpdateSummary?
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes 21 strings and then the update-summary flag. The private constructor reads them
         * in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(itemID)
            dest.writeString(itemQuantitySold)
            dest.writeString(itemUnitCost)
            dest.writeString(itemCost)
            dest.writeString(itemDescription)
            dest.writeString(unitOfMeasure)
            dest.writeString(measure)
            dest.writeString(measuredDesc)
            dest.writeString(itemTaxCode)
            dest.writeString(itemTaxRate)
            dest.writeString(itemValueTaxable)
            dest.writeString(itemTaxAmount)
            dest.writeString(markDown)
            dest.writeString(discountRate)
            dest.writeString(discountAmount)
            dest.writeString(discountDescription)
            dest.writeString(returnDescription1)
            dest.writeString(returnDescription2)
            dest.writeString(getGiftCardNumber)
            dest.writeString(originalTransactionNumber)
            dest.writeString(itemInformation)
            // Writes 0 alone when the summary is absent, or 1 followed by the summary's own data
            // when present.
            if (updateSummary == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                updateSummary!!.writeToParcel(dest, flags)
            }
        }

        private constructor(`in`: Parcel) {
            itemID = `in`.readString()
            itemQuantitySold = `in`.readString()
            itemUnitCost = `in`.readString()
            itemCost = `in`.readString()
            itemDescription = `in`.readString()
            unitOfMeasure = `in`.readString()
            measure = `in`.readString()
            measuredDesc = `in`.readString()
            itemTaxCode = `in`.readString()
            itemTaxRate = `in`.readString()
            itemValueTaxable = `in`.readString()
            itemTaxAmount = `in`.readString()
            markDown = `in`.readString()
            discountRate = `in`.readString()
            discountAmount = `in`.readString()
            discountDescription = `in`.readString()
            returnDescription1 = `in`.readString()
            returnDescription2 = `in`.readString()
            // Asserted non-null to match the three non-nullable properties, which are always
            // written with values.
            getGiftCardNumber = `in`.readString()!!
            originalTransactionNumber = `in`.readString()!!
            itemInformation = `in`.readString()!!
            // The flag is read before any of the summary's data, mirroring the write.
            updateSummary = if (`in`.readInt() == 0) null else UpdateSummary.CREATOR.createFromParcel(`in`)
        }

        /**
         * A total quantity with per-transaction rows. Inside this class, the name Summary means
         * the nested UpdateSummary.Summary, not VAT.Summary, so the read uses the nested creator.
         */
        class UpdateSummary : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The total comes first, then the count-prefixed rows, matching the private
             * constructor below.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(totalQuantity)
                parcelizeArrayItems(summaries, dest, flags)
            }

            private constructor(`in`: Parcel) {
                totalQuantity = `in`.readString()!!
                summaries = readArrayItems(`in`, Summary.CREATOR)
            }

            val totalQuantity: String
            val summaries: List<Summary>

            constructor(totalQuantity: String, summaries: List<Summary>) {
                this.totalQuantity = totalQuantity
                this.summaries = summaries
            }


            /**
             * One row of quantity, transaction time and receipt barcode, all non-null. The reader
             * asserts each one.
             */
            class Summary : Parcelable {
                val quantity: String
                val transactionDateTime: String
                val receiptBarCode: String
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(quantity)
                    dest.writeString(transactionDateTime)
                    dest.writeString(receiptBarCode)
                }

                private constructor(`in`: Parcel) {
                    quantity = `in`.readString()!!
                    transactionDateTime = `in`.readString()!!
                    receiptBarCode = `in`.readString()!!
                }

                constructor(
                    quantity: String,
                    transactionDateTime: String,
                    receiptBarCode: String
                ) {
                    this.quantity = quantity
                    this.transactionDateTime = transactionDateTime
                    this.receiptBarCode = receiptBarCode
                }



                companion object {

                    val QUANTITY = "Quantity"
                    val TRANSACTION_DATE_TIME = "TransactionDateTime"
                    val RECEIPT_BAR_CODE = "ReceiptBarCode"


                    /**
                     * optString always returns a string, empty for a missing key, so the non-null
                     * assertions hold. A null object gives a row of three empty strings.
                     */
                    fun parse(jsonObject: JSONObject?): Summary {
                        return if (jsonObject != null) {
                            val quantity = jsonObject.optString(QUANTITY)
                            val transactionDateTime = jsonObject.optString(TRANSACTION_DATE_TIME)
                            val receiptBarCode = jsonObject.optString(RECEIPT_BAR_CODE)
                            Summary(quantity!!, transactionDateTime!!, receiptBarCode!!)
                        } else {
                            Summary("", "", "")
                        }
                    }

                    @JvmField
                    val CREATOR: Parcelable.Creator<Summary> = object : Parcelable.Creator<Summary> {
                        override fun createFromParcel(`in`: Parcel): Summary {
                            return Summary(`in`)
                        }

                        override fun newArray(size: Int): Array<Summary?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            companion object {
                /**
                 * SUMMARY here names the row array read by UpdateSummary.parse. It is a separate
                 * constant from VAT.SUMMARY.
                 */
                val TOTAL_QUANTITY = "TotalQuantity"
                val SUMMARY = "Summary"

                /**
                 * Non-object entries in the Summary array are dropped through the caught
                 * JSONException, so the row count can fall below the array length. A missing array
                 * gives no rows, and a null object gives an empty total with no rows.
                 */
                fun parse(jsonObject: JSONObject?): UpdateSummary {
                    return if (jsonObject != null) {
                        val totalQuantity = jsonObject.optString(TOTAL_QUANTITY)
                        val summaries = ArrayList<Summary>()

                        val jsonArray = jsonObject.optJSONArray(SUMMARY)
                        jsonArray?.let {
                            for (index in 0 until it.length()) {
                                try {
                                    summaries.add(Summary.parse(it.getJSONObject(index)))
                                } catch (e: JSONException) {
                                    // entries that are not JSON objects are skipped
                                }

                            }
                        }

                        UpdateSummary(totalQuantity!!, summaries)
                    } else {
                        UpdateSummary("", ArrayList())
                    }
                }

                /**
                 * Used by TransactionItem's parcel constructor only after a non-zero flag.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<UpdateSummary> =
                    object : Parcelable.Creator<UpdateSummary> {
                        override fun createFromParcel(`in`: Parcel): UpdateSummary {
                            return UpdateSummary(`in`)
                        }

                        override fun newArray(size: Int): Array<UpdateSummary?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        /**
         * Takes all 22 values positionally, and both parse branches call it in this order.
         * Reordering parameters here must be matched there, or same-typed strings land in the
         * wrong fields.
         */
        constructor(
            itemID: String?,
            itemQuantitySold: String?,
            itemUnitCost: String?,
            itemCost: String?,
            itemDescription: String?,
            unitOfMeasure: String?,
            measure: String?,
            measuredDesc: String?,
            itemTaxCode: String?,
            itemTaxRate: String?,
            itemValueTaxable: String?,
            itemTaxAmount: String?,
            markDown: String?,
            discountRate: String?,
            discountAmount: String?,
            discountDescription: String?,
            returnDescription1: String?,
            returnDescription2: String?,
            getGiftCardNumber: String,
            originalTransactionNumber: String,
            itemInformation: String,
            updateSummary: UpdateSummary?
        ) {
            this.itemID = itemID
            this.itemQuantitySold = itemQuantitySold
            this.itemUnitCost = itemUnitCost
            this.itemCost = itemCost
            this.itemDescription = itemDescription
            this.unitOfMeasure = unitOfMeasure
            this.measure = measure
            this.measuredDesc = measuredDesc
            this.itemTaxCode = itemTaxCode
            this.itemTaxRate = itemTaxRate
            this.itemValueTaxable = itemValueTaxable
            this.itemTaxAmount = itemTaxAmount
            this.markDown = markDown
            this.discountRate = discountRate
            this.discountAmount = discountAmount
            this.discountDescription = discountDescription
            this.returnDescription1 = returnDescription1
            this.returnDescription2 = returnDescription2
            this.getGiftCardNumber = getGiftCardNumber
            this.originalTransactionNumber = originalTransactionNumber
            this.itemInformation = itemInformation
            this.updateSummary = updateSummary
        }

        companion object {

            val ITEM_ID = "ItemID"
            val ITEM_QUANTITY_SOLD = "ItemQuantitySold"
            val ITEM_UNIT_COST = "ItemUnitCost"
            val ITEM_COST = "ItemCost"
            val ITEM_DESCRIPTION = "ItemDescription"
            val UNIT_OF_MEASURE = "UnitOfMeasure"
            val MEASURE = "Measure"
            val MEASURED_DESC = "MeasuredDesc"
            val ITEM_TAX_CODE = "ItemTaxCode"
            val ITEM_TAX_RATE = "ItemTaxRate"
            val ITEM_VALUE_TAXABLE = "ItemValueTaxable"
            val ITEM_TAX_AMOUNT = "ItemTaxAmount"
            val MARK_DOWN = "MarkDown"
            val DISCOUNT_RATE = "DiscountRate"
            val DISCOUNT_AMOUNT = "DiscountAmount"
            val DISCOUNT_DESCRIPTION = "DiscountDescription"
            /**
             * The two ReturnOrReduction keys feed returnDescription1 and returnDescription2.
             * GIFT_CARD_NUMBER feeds getGiftCardNumber.
             */
            val RETURN_OR_REDUCTION_DESC_1 = "ReturnOrReductionDesc1"
            val RETURN_OR_REDUCTION_DESC_2 = "ReturnOrReductionDesc2"
            val GIFT_CARD_NUMBER = "GiftCardNumber"
            val ORIGINAL_TRANSACTION_NUMBER = "OriginalTransactionNumber"
            val ITEM_INFORMATION = "ItemInformation"
            val UPDATE_SUMMARY="UpdateSummary"

            /**
             * Every string comes from optString, so missing keys read as empty strings. Only
             * updateSummary can be null, when its key is missing or not an object. Branch and VAT,
             * by contrast, parse into empty objects.
             */
            fun parse(jsonObject: JSONObject?): TransactionItem {
                return if (jsonObject != null) {
                    val itemID = jsonObject.optString(ITEM_ID)
                    val itemQuantitySold = jsonObject.optString(ITEM_QUANTITY_SOLD)
                    val itemUnitCost = jsonObject.optString(ITEM_UNIT_COST)
                    val itemCost = jsonObject.optString(ITEM_COST)
                    val itemDescription = jsonObject.optString(ITEM_DESCRIPTION)
                    val unitOfMeasure = jsonObject.optString(UNIT_OF_MEASURE)
                    val measure = jsonObject.optString(MEASURE)
                    val measuredDesc = jsonObject.optString(MEASURED_DESC)
                    val itemTaxCode = jsonObject.optString(ITEM_TAX_CODE)
                    val itemTaxRate = jsonObject.optString(ITEM_TAX_RATE)
                    val itemValueTaxable = jsonObject.optString(ITEM_VALUE_TAXABLE)
                    val itemTaxAmount = jsonObject.optString(ITEM_TAX_AMOUNT)
                    val markDown = jsonObject.optString(MARK_DOWN)
                    val discountRate = jsonObject.optString(DISCOUNT_RATE)
                    val discountAmount = jsonObject.optString(DISCOUNT_AMOUNT)
                    val discountDescription = jsonObject.optString(DISCOUNT_DESCRIPTION)
                    val returnDescription1 = jsonObject.optString(RETURN_OR_REDUCTION_DESC_1)
                    val returnDescription2 = jsonObject.optString(RETURN_OR_REDUCTION_DESC_2)
                    val getGiftCardNumber = jsonObject.optString(GIFT_CARD_NUMBER)
                    val originalTransactionNumber =
                        jsonObject.optString(ORIGINAL_TRANSACTION_NUMBER)
                    val itemInformation = jsonObject.optString(ITEM_INFORMATION)
                    val updateSummaryJson=jsonObject.optJSONObject(UPDATE_SUMMARY)
                    // Checked here rather than passing null to UpdateSummary.parse, which would
                    // build an empty summary instead of leaving it null.
                    val updateSummary=if(updateSummaryJson!=null) UpdateSummary.parse(updateSummaryJson) else null
                    TransactionItem(
                        itemID, itemQuantitySold, itemUnitCost, itemCost,
                        itemDescription,
                        unitOfMeasure,
                        measure,
                        measuredDesc,
                        itemTaxCode,
                        itemTaxRate,
                        itemValueTaxable,
                        itemTaxAmount,
                        markDown,
                        discountRate,
                        discountAmount,
                        discountDescription,
                        returnDescription1,
                        returnDescription2,
                        getGiftCardNumber,
                        originalTransactionNumber,
                        itemInformation,
                        updateSummary
                    )
                } else {
                    // A null object gives 21 empty strings and no update summary. This keeps every
                    // slot of the receipt's item array as an entry.
                    TransactionItem(
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        null
                    )
                }

            }

            /**
             * Called by readArrayItems once per line when the receipt's item list is read back.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TransactionItem> =
                object : Parcelable.Creator<TransactionItem> {
                    override fun createFromParcel(`in`: Parcel): TransactionItem {
                        return TransactionItem(`in`)
                    }

                    override fun newArray(size: Int): Array<TransactionItem?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Rate, amount and description of one partner discount, all nullable strings written and read
     * in that order.
     */
    class PartnerDiscount : Parcelable {
        val partnerDiscountRate: String?
        val partnerDiscountAmount: String?
        val partnerDiscountDesc: String?

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(partnerDiscountRate)
            dest.writeString(partnerDiscountAmount)
            dest.writeString(partnerDiscountDesc)
        }

        private constructor(`in`: Parcel) {
            partnerDiscountRate = `in`.readString()
            partnerDiscountAmount = `in`.readString()
            partnerDiscountDesc = `in`.readString()
        }

        constructor(
            partnerDiscountRate: String?,
            partnerDiscountAmount: String?,
            partnerDiscountDesc: String?
        ) {
            this.partnerDiscountRate = partnerDiscountRate
            this.partnerDiscountAmount = partnerDiscountAmount
            this.partnerDiscountDesc = partnerDiscountDesc
        }



        companion object {
            val PARTNER_DISCOUNT_RATE = "PartnerDiscountRate"
            val PARTNER_DISCOUNT_AMOUNT = "PartnerDiscountAmount"
            val PARTNER_DISCOUNT_DESC = "PartnerDiscountDesc"

            /**
             * Missing keys read as empty strings, and a null object gives three empty strings, so
             * every array slot still yields an entry.
             */
            fun parse(jsonObject: JSONObject?): PartnerDiscount {
                return if (jsonObject != null) {
                    val partnerDiscountRate = jsonObject.optString(PARTNER_DISCOUNT_RATE)
                    val partnerDiscountAmount = jsonObject.optString(PARTNER_DISCOUNT_AMOUNT)
                    val partnerDiscountDesc = jsonObject.optString(PARTNER_DISCOUNT_DESC)
                    PartnerDiscount(
                        partnerDiscountRate,
                        partnerDiscountAmount,
                        partnerDiscountDesc
                    )
                } else {
                    PartnerDiscount("", "", "")
                }

            }

            /**
             * Called by readArrayItems once per entry of the receipt's discount list.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<PartnerDiscount> =
                object : Parcelable.Creator<PartnerDiscount> {
                    override fun createFromParcel(`in`: Parcel): PartnerDiscount {
                        return PartnerDiscount(`in`)
                    }

                    override fun newArray(size: Int): Array<PartnerDiscount?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Holds the receipt's CREATOR and the top-level JSON keys read by parse.
     */
    companion object {

        /**
         * Static CREATOR for Android's Parcelable lookup. It is also passed to readArrayItems to
         * rebuild associatedOrders.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderReceipt> = object : Parcelable.Creator<OrderReceipt> {
            override fun createFromParcel(`in`: Parcel): OrderReceipt {
                return OrderReceipt(`in`)
            }

            override fun newArray(size: Int): Array<OrderReceipt?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Top-level JSON keys, each feeding the property of matching name. VAT_STRING names the
         * nested VAT object, and Branch, Tender, TransactionItem and PartnerDiscount name nested
         * values.
         */
        val TRADING_DATE = "TradingDate"
        val TILL_OPERATOR = "TillOperator"
        val TRANSACTION_TYPE = "TransactionType"
        val TILL_NUMBER = "TillNumber"
        val TRANSACTION_NUMBER = "TransactionNumber"
        val RECEIPT_BAR_CODE = "ReceiptBarCode"
        val MY_JL_BARCODE = "MyJLBarcode"
        val TRANSACTION_DATE_TIME = "TransactionDateTime"
        val NO_OF_ITEMS = "NoOfItems"
        val TOTAL_VALUE_DUE = "TotalValueDue"
        val GROSS_VALUE_DUE = "GrossValueDue"
        val NET_VALUE_DUE = "NetValueDue"
        val TOTAL_TAXES = "TotalTaxes"
        val BRANCH = "Branch"
        val ADDITIONAL_INFO = "AdditionalInfo"
        val VAT_STRING = "VAT"
        val TENDER = "Tender"
        val TRANSACTION_ITEM = "TransactionItem"
        val PARTNER_DISCOUNT = "PartnerDiscount"

        /**
         * Builds a receipt from one JSON object. id becomes 0, and orderId, rawData and
         * associatedOrders stay null, since none is read from JSON. Strings come from optString,
         * so absent keys give empty strings. Branch and VAT are parsed even when absent, and each
         * list takes one entry per array slot.
         */
        fun parse(jsonObject: JSONObject): OrderReceipt {
            val tradingDate = jsonObject.optString(TRADING_DATE)
            val tillOperator = jsonObject.optString(TILL_OPERATOR)
            val transactionType = jsonObject.optString(TRANSACTION_TYPE)
            val tillNumber = jsonObject.optString(TILL_NUMBER)
            val transactionNumber = jsonObject.optString(TRANSACTION_NUMBER)
            val receiptBarCode = jsonObject.optString(RECEIPT_BAR_CODE)
            val myJLBarcode = jsonObject.optString(MY_JL_BARCODE)
            val transactionDateTime = jsonObject.optString(TRANSACTION_DATE_TIME)
            // optInt gives 0 for a missing or non-numeric value and converts numeric strings, so
            // "4" becomes 4. A stored 0 therefore cannot be told apart from an absent count.
            val noOfItems = jsonObject.optInt(NO_OF_ITEMS)
            val totalValueDue = jsonObject.optString(TOTAL_VALUE_DUE)
            val grossValueDue = jsonObject.optString(GROSS_VALUE_DUE)
            val netValueDue = jsonObject.optString(NET_VALUE_DUE)
            val totalTaxes = jsonObject.optString(TOTAL_TAXES)
            val branch = OrderReceipt.Branch.parse(jsonObject.optJSONObject(BRANCH))
            val additionalInfo = jsonObject.optString(ADDITIONAL_INFO)
            // optJSONObject returns null for a missing or non-object value, which VAT.parse turns
            // into an empty VAT rather than null.
            val vatValue = jsonObject.optJSONObject(VAT_STRING)
            val vat = OrderReceipt.VAT.parse(vatValue)
            val tender=ArrayList<OrderReceipt.Tender>()
            // Uses optJSONObject, so a non-object entry gives null and Tender.parse turns it into
            // an empty Tender instead of skipping it. An array of three with one string yields
            // three tenders. The VAT and update summaries handle such entries differently and drop
            // them.
            var tenderValue = jsonObject.optJSONArray(TENDER)
            tenderValue?.let {
                for (index in 0 until it.length()) {
                    val tenderItem = it.optJSONObject(index)
                    tender.add(OrderReceipt.Tender.parse(tenderItem))
                }
            }

            val items=ArrayList<OrderReceipt.TransactionItem>()
            // Follows the same one-entry-per-slot rule as tenders. A non-object entry becomes an
            // all-empty TransactionItem with no update summary.
            var itemsValue = jsonObject.optJSONArray(TRANSACTION_ITEM)
            itemsValue?.let {
                for (index in 0 until it.length()) {
                    val itemItem = it.optJSONObject(index)
                    items.add(OrderReceipt.TransactionItem.parse(itemItem))
                }
            }
            // A missing array leaves partnerDiscounts empty. Non-object entries become empty
            // PartnerDiscount objects.
            val partnerDiscountValue = jsonObject.optJSONArray(PARTNER_DISCOUNT)
            val partnerDiscounts = ArrayList<OrderReceipt.PartnerDiscount>()
            partnerDiscountValue?.let {
                for (index in 0 until it.length()) {
                    val discountItem = it.optJSONObject(index)
                    partnerDiscounts.add(OrderReceipt.PartnerDiscount.parse(discountItem))
                }
            }
            // Arguments are positional and must follow the full constructor's parameter order. The
            // leading 0, null, null fill id, orderId and rawData, and the final null leaves
            // associatedOrders unset.
            return OrderReceipt(
                0,
                null,
                null,
                tradingDate,
                tillOperator,
                transactionType,
                tillNumber,
                transactionNumber,
                receiptBarCode,
                myJLBarcode,
                transactionDateTime,
                noOfItems,
                totalValueDue,
                grossValueDue,
                netValueDue,
                totalTaxes,
                branch,
                additionalInfo,
                vat,
                tender,
                items,
                partnerDiscounts,
                null
            )
        }
    }
}
