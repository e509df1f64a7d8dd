/*
 * Models a till receipt as a tree of nested value classes that can be built from a JSON object,
 * passed between Android components as a Parcel, or written with Java serialization. fromJson
 * reads each known key with the lenient opt* accessors, puts empty-string objects in place of
 * absent nested objects or non-object array elements, and hands everything to the secondary
 * constructor. Each Parcelable type writes its fields in a fixed order, and its CREATOR reads them
 * back in the same order, so both sides of every class must change together. A receipt can hold
 * child receipts, which are written and read recursively through the same CREATOR.
 */
package com.renlelio.android.core.models.kd

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * Starts with the date of the moment of construction and empty lists; everything else stays null
 * until set by the secondary constructor, the Parcel constructor or direct assignment.
 */
class OrderReceipt() : Serializable, Parcelable {

    /**
     * Written and read as the first int of the parcel; fromJson never sets it, so receipts built
     * from JSON carry 0.
     */
    var flags: Int = 0
    /**
     * headerText and footerText, like flags, date and children, have no JSON key in fromJson and
     * only arrive through the Parcel or by assignment.
     */
    var headerText: String? = null
    var footerText: String? = null
    /**
     * Not nullable, so it needs the init block below; it survives parcelling as epoch
     * milliseconds, which loses nothing because Date itself holds milliseconds.
     */
    var date: Date
    var tradingDate: String? = null
    var tillOperator: String? = null
    var transactionType: String? = null
    var tillNumber: String? = null
    var transactionNumber: String? = null
    var receiptBarCode: String? = null
    var myJLBarcode: String? = null
    var transactionDateTime: String? = null
    /**
     * Nullable here, but the parcel stores it as a plain int, so null comes back as -1 after a
     * round trip; fromJson gives 0 when the key is missing.
     */
    var noOfItems: Int? = null
    var totalValueDue: String? = null
    var grossValueDue: String? = null
    var netValueDue: String? = null
    var totalTaxes: String? = null
    var branch: Branch? = null
    var additionalInfo: String? = null
    var vat: VAT? = null
    /**
     * Typed as read-only lists; the Parcel constructor replaces them with lists made from the
     * parcel, or with emptyList() when the parcel held a null list.
     */
    var tenders: List<Tender> = ArrayList()
    var items: List<TransactionItem> = ArrayList()
    var partnerDiscounts: List<PartnerDiscount> = ArrayList()
    /**
     * Only set by the Parcel constructor or by callers; null and an empty list stay distinct
     * through parcelling, since writeTypedList writes a -1 length for null and
     * createTypedArrayList turns that back into null.
     */
    var children: MutableList<OrderReceipt>? = null

    /**
     * Runs for every constructor because both secondary constructors delegate to this(); the
     * Parcel constructor then overwrites the value with the stored time.
     */
    init {
        this.date = Date()
    }

    /**
     * Only addressLine4 is non-nullable; a null written for any other field is read back as null.
     */
    class Branch(var branchName: String?,
                 var postCode: String?,
                 var branchId: String?,
                 var addressLine1: String?,
                 var addressLine2: String?,
                 var addressLine3: String?,
                 val addressLine4: String,
                 var telephone: String?) : Serializable, Parcelable {

        /**
         * Returning 0 declares that the parcelled form carries no file descriptors; the same holds
         * for every describeContents in this class.
         */
        override fun describeContents() = 0

        /**
         * The write order here defines the layout that createFromParcel below reads by position;
         * reordering one side without the other shifts every later field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(branchName)
                writeString(postCode)
                writeString(branchId)
                writeString(addressLine1)
                writeString(addressLine2)
                writeString(addressLine3)
                writeString(addressLine4)
                writeString(telephone)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Branch> = object : Parcelable.Creator<Branch> {
                // Arguments are evaluated left to right, so each readString() consumes the next
                // field in the order written above; a null addressLine4 read from the parcel
                // becomes "" to satisfy the non-null parameter.
                override fun createFromParcel(source: Parcel): Branch = Branch(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString() ?: "",
                        source.readString()
                )
                // Required by Parcelable.Creator so typed arrays of this class can be allocated;
                // every element starts as null.
                override fun newArray(size: Int): Array<Branch?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Held by each Tender; fromJson fills it from the CurrencyISO object, or with two empty
     * strings when that object is missing.
     */
    class Currency(var description: String?, var code: String?) : Serializable, Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(description)
            dest.writeString(code)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Currency> = object : Parcelable.Creator<Currency> {
                override fun createFromParcel(source: Parcel): Currency = Currency(
                        source.readString(),
                        source.readString()
                )
                override fun newArray(size: Int): Array<Currency?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The first six properties are nullable and the last five are not; only the non-null ones get
     * an "" fallback when read from the parcel.
     */
    class Tender(
            var currency: Currency,
            var amountLocal: String?,
            var modeDescription: String?,
            var cardNumber: String?,
            var captureMode: String?,
            var authCode: String?,
            val merchantId: String,
            val terminalId: String,
            val amountForeign: String,
            val exchangeRate: String,
            val change: String
    ) : Serializable, Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // writeParcelable records the class name before the fields, so the reader needs a
                // class loader that can resolve Currency.
                writeParcelable(currency, 0)
                writeString(amountLocal)
                writeString(modeDescription)
                writeString(cardNumber)
                writeString(captureMode)
                writeString(authCode)
                writeString(merchantId)
                writeString(terminalId)
                writeString(amountForeign)
                writeString(exchangeRate)
                writeString(change)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tender> = object : Parcelable.Creator<Tender> {
                // The !! depends on writeToParcel having written a Currency, which the non-null
                // currency property ensures for parcels written by this class.
                override fun createFromParcel(source: Parcel): Tender = Tender(
                        source.readParcelable<Currency>(Currency::class.java.classLoader)!!,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: ""
                )
                override fun newArray(size: Int): Array<Tender?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * All three values are nullable strings and are parcelled in the order rate, amount,
     * description.
     */
    class PartnerDiscount(var rate: String?, var amount: String?, var description: String?) : Serializable, Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(rate)
                writeString(amount)
                writeString(description)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PartnerDiscount> = object : Parcelable.Creator<PartnerDiscount> {
                override fun createFromParcel(source: Parcel): PartnerDiscount = PartnerDiscount(
                        source.readString(),
                        source.readString(),
                        source.readString()
                )
                override fun newArray(size: Int): Array<PartnerDiscount?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The totals are non-null strings; summaries is written as a typed list after them and read
     * back into a new list.
     */
    class VAT(
            val totalGrossIncVat: String,
            val totalVatAmount: String,
            val totalNetAmount: String,
            val summaries: List<VATSummary>
    ) : Serializable, Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(totalGrossIncVat)
                writeString(totalVatAmount)
                writeString(totalNetAmount)
                // Writes a length and then each VATSummary through its own writeToParcel, without
                // class names, so the reader must supply VATSummary.CREATOR.
                writeTypedList(summaries)
            }
        }

        /**
         * One row per VAT code; fromJson builds these from the VAT object's Summary array.
         */
        class VATSummary(
                var vatCode: String?,
                var vatRate: String?,
                var grossIncVat: String?,
                var vatAmount: String?,
                var netAmount: String?
        ) : Serializable, Parcelable {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                    writeString(vatCode)
                    writeString(vatRate)
                    writeString(grossIncVat)
                    writeString(vatAmount)
                    writeString(netAmount)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<VATSummary> = object : Parcelable.Creator<VATSummary> {
                    override fun createFromParcel(source: Parcel): VATSummary = VATSummary(
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString()
                    )
                    override fun newArray(size: Int): Array<VATSummary?> = arrayOfNulls(size)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VAT> = object : Parcelable.Creator<VAT> {
                // createTypedArrayList returns null only for a list written as null, which a
                // non-null summaries never produces; the elvis keeps the parameter non-null either
                // way.
                override fun createFromParcel(source: Parcel): VAT = VAT(
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.createTypedArrayList(VATSummary.CREATOR) ?: emptyList()
                )
                override fun newArray(size: Int): Array<VAT?> = arrayOfNulls(size)
            }
        }

    }

    /**
     * Twenty-one string fields followed by an optional UpdateSummary; the first eighteen are
     * nullable and the next three are not, which is why the reader below adds "" fallbacks only to
     * those three.
     */
    class TransactionItem(
            var itemId: String?,
            var quantitySold: String?,
            var unitCost: String?,
            var cost: String?,
            var description: String?,
            var unitOfMeasure: String?,
            var measure: String?,
            var measuredDesc: String?,
            var taxCode: String?,
            var taxRate: String?,
            var valueTaxable: String?,
            var taxAmount: String?,
            var markDown: String?,
            var discountRate: String?,
            var discountAmount: String?,
            var discountDescription: String?,
            var returnDesc1: String?,
            var returnDesc2: String?,
            val giftCardNumber: String,
            val originalTransactionNumber: String,
            val itemInformation: String,
            val updateSummary: UpdateSummary?
    ) : Serializable, Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(itemId)
                writeString(quantitySold)
                writeString(unitCost)
                writeString(cost)
                writeString(description)
                writeString(unitOfMeasure)
                writeString(measure)
                writeString(measuredDesc)
                writeString(taxCode)
                writeString(taxRate)
                writeString(valueTaxable)
                writeString(taxAmount)
                writeString(markDown)
                writeString(discountRate)
                writeString(discountAmount)
                writeString(discountDescription)
                writeString(returnDesc1)
                writeString(returnDesc2)
                writeString(giftCardNumber)
                writeString(originalTransactionNumber)
                writeString(itemInformation)
                // A null updateSummary is written as a null marker, and readParcelable then
                // returns null, so an item without an update summary keeps it null after a round
                // trip.
                writeParcelable(updateSummary, 0)
            }
        }

        /**
         * Holds a total quantity plus a list of ItemUpdate entries, both taken from the item's
         * UpdateSummary JSON object.
         */
        class UpdateSummary(val totalQuantity: String, val entries: List<ItemUpdate>) : Serializable, Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                    writeString(totalQuantity)
                    writeTypedList(entries)
                }
            }

            /**
             * Each entry is three non-null strings; a null read from the parcel becomes "".
             */
            class ItemUpdate(
                    val quantity: String,
                    val transactionDateTime: String,
                    val receiptBarCode: String
            ) : Serializable, Parcelable {

                override fun describeContents(): Int = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with(dest) {
                        writeString(quantity)
                        writeString(transactionDateTime)
                        writeString(receiptBarCode)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<ItemUpdate> = object : Parcelable.Creator<ItemUpdate> {
                        override fun createFromParcel(source: Parcel): ItemUpdate = ItemUpdate(
                                source.readString() ?: "",
                                source.readString() ?: "",
                                source.readString() ?: ""
                        )
                        override fun newArray(size: Int): Array<ItemUpdate?> = arrayOfNulls(size)
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<UpdateSummary> = object : Parcelable.Creator<UpdateSummary> {
                    // Reads fields in the order writeToParcel wrote them: the total first, then
                    // the typed list of entries.
                    override fun createFromParcel(source: Parcel): UpdateSummary = UpdateSummary(
                            source.readString() ?: "",
                            source.createTypedArrayList(ItemUpdate.CREATOR) ?: emptyList()
                    )
                    override fun newArray(size: Int): Array<UpdateSummary?> = arrayOfNulls(size)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransactionItem> = object : Parcelable.Creator<TransactionItem> {
                // Reads the eighteen nullable strings, in rows of four, four, four, four and two,
                // in exactly the order writeToParcel wrote them, then the three non-null strings
                // and the parcelable summary.
                override fun createFromParcel(source: Parcel): TransactionItem = TransactionItem(
                        source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(),
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readParcelable(UpdateSummary::class.java.classLoader)
                )
                override fun newArray(size: Int): Array<TransactionItem?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Used by fromJson; it takes every JSON-derived field, while this() first sets date to now,
     * leaves flags at 0 and leaves headerText, footerText and children null.
     */
    constructor(
            tradingDate: String,
            tillOperator: String,
            transactionType: String,
            tillNumber: String,
            transactionNumber: String,
            receiptBarCode: String,
            myJLBarcode: String,
            transactionDateTime: String,
            noOfItems: Int?,
            totalValueDue: String,
            grossValueDue: String,
            netValueDue: String,
            totalTaxes: String,
            branch: Branch,
            additionalInfo: String,
            vat: VAT,
            tenders: List<Tender>,
            items: List<TransactionItem>,
            partnerDiscounts: List<PartnerDiscount>
    ) : this() {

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
        this.tenders = tenders
        this.items = items
        this.partnerDiscounts = partnerDiscounts
    }

    /**
     * Delegates to this(), as every secondary constructor must here, then reads every field in the
     * order writeToParcel writes it, including the nested parcelables and lists.
     */
    constructor(source: Parcel) : this() {
        flags = source.readInt()
        headerText = source.readString()
        footerText = source.readString()
        // Rebuilds the date from the epoch milliseconds written by writeLong(date.time).
        date = Date(source.readLong())
        tradingDate = source.readString()
        tillOperator = source.readString()
        transactionType = source.readString()
        tillNumber = source.readString()
        transactionNumber = source.readString()
        receiptBarCode = source.readString()
        myJLBarcode = source.readString()
        transactionDateTime = source.readString()
        // readInt always yields a number, so a receipt written with noOfItems null comes back with
        // -1, not null.
        noOfItems = source.readInt()
        totalValueDue = source.readString()
        grossValueDue = source.readString()
        netValueDue = source.readString()
        totalTaxes = source.readString()
        // The class loader lets readParcelable find Branch by the class name that writeParcelable
        // stored; a branch written as null reads back as null.
        branch = source.readParcelable(Branch::class.java.classLoader)
        additionalInfo = source.readString()
        vat = source.readParcelable(VAT::class.java.classLoader)
        // Each list is read with the CREATOR of its element type because writeTypedList stored no
        // class names.
        tenders = source.createTypedArrayList(Tender.CREATOR) ?: emptyList()
        items = source.createTypedArrayList(TransactionItem.CREATOR) ?: emptyList()
        partnerDiscounts = source.createTypedArrayList(PartnerDiscount.CREATOR) ?: emptyList()
        // Recurses into this class's own CREATOR for each child, and each child reads its own
        // children the same way; with no elvis here, a null children list stays null.
        children = source.createTypedArrayList(OrderReceipt.CREATOR)
    }

    override fun describeContents() = 0

    /**
     * Mirror of the Parcel constructor; any field added to the class must go at the same position
     * in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The qualified receiver is needed because the method parameter named flags would
            // otherwise shadow the property, and the parcel flags argument would be written
            // instead.
            writeInt(this@OrderReceipt.flags)
            writeString(headerText)
            writeString(footerText)
            // Date.time is epoch milliseconds, read back with readLong in the Parcel constructor.
            writeLong(date.time)
            writeString(tradingDate)
            writeString(tillOperator)
            writeString(transactionType)
            writeString(tillNumber)
            writeString(transactionNumber)
            writeString(receiptBarCode)
            writeString(myJLBarcode)
            writeString(transactionDateTime)
            // Keeps the parcel layout fixed at one int; for example noOfItems = null writes -1,
            // and noOfItems = 3 writes 3.
            writeInt(noOfItems ?: -1)
            writeString(totalValueDue)
            writeString(grossValueDue)
            writeString(netValueDue)
            writeString(totalTaxes)
            writeParcelable(branch, 0)
            writeString(additionalInfo)
            writeParcelable(vat, 0)
            writeTypedList(tenders)
            writeTypedList(items)
            writeTypedList(partnerDiscounts)
            // Each child writes its whole subtree in turn, so the parcel holds every nested
            // receipt.
            writeTypedList(children)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderReceipt> {
            override fun createFromParcel(source: Parcel): OrderReceipt = OrderReceipt(source)
            override fun newArray(size: Int): Array<OrderReceipt?> = arrayOfNulls(size)
        }

        /**
         * Builds a receipt from a JSON object without throwing for missing keys. Scalar fields
         * fall back to "" through optString and NoOfItems to 0 through optInt, absent Branch and
         * VAT objects become instances filled with empty strings, and absent arrays become empty
         * lists. The result goes through the secondary constructor, so date is the time of
         * parsing.
         */
        @JvmStatic
        fun fromJson(json: JSONObject): OrderReceipt {

            // optString converts non-string values to text, so a number stored under TradingDate
            // arrives as its decimal string.
            val tradingDate = json.optString("TradingDate")
            val tillOperator = json.optString("TillOperator")
            val transactionType = json.optString("TransactionType")
            val tillNumber = json.optString("TillNumber")
            val transactionNumber = json.optString("TransactionNumber")
            val receiptBarCode = json.optString("ReceiptBarCode")
            val myJLBarcode = json.optString("MyJLBarcode")
            val transactionDateTime = json.optString("TransactionDateTime")
            // optInt returns 0 when the key is missing or its value cannot be read as a number, so
            // fromJson never passes null for noOfItems even though the constructor accepts it.
            val noOfItems = json.optInt("NoOfItems")
            val totalValueDue = json.optString("TotalValueDue")
            val grossValueDue = json.optString("GrossValueDue")
            val netValueDue = json.optString("NetValueDue")
            val totalTaxes = json.optString("TotalTaxes")
            // run makes the Branch JSON object the receiver, so the bare optString calls read its
            // keys; the order of these arguments must follow the Branch parameter list.
            val branch = json.optJSONObject("Branch")?.run {
                Branch(
                        optString("BranchName"),
                        optString("PostCode"),
                        optString("BranchId"),
                        optString("BranchAddressLine1"),
                        optString("BranchAddressLine2"),
                        optString("BranchAddressLine3"),
                        optString("BranchAddressLine4"),
                        optString("BranchTelephone")
                )
            } ?: Branch("", "", "", "", "", "", "", "")
            val additionalInfo = json.optString("AdditionalInfo")
            // The VAT object's totals are read with optString; its Summary array feeds the
            // summaries list built in place with apply.
            val vat = json.optJSONObject("VAT")?.let { vatObject ->
                VAT(
                        vatObject.optString("TotalGrossIncVat"),
                        vatObject.optString("TotalVatAmount"),
                        vatObject.optString("TotalNetAmount"),
                        ArrayList<VAT.VATSummary>().apply {
                            // Within this run the JSONArray is the receiver, and the range
                            // 0..length() - 1 covers each index; an empty array gives 0..-1, which
                            // runs no iterations.
                            vatObject.optJSONArray("Summary")?.run {
                                (0..length() - 1).forEach {
                                    // getJSONObject throws JSONException for an element that is
                                    // not an object, and the catch drops that element, so the list
                                    // can be shorter than the array: for [{...}, 5] it holds one
                                    // summary.
                                    try {
                                        // Inside this run the element object is the receiver for
                                        // optString, while add resolves to the ArrayList from the
                                        // enclosing apply.
                                        getJSONObject(it)?.run {
                                            add(
                                                    VAT.VATSummary(
                                                            optString("VatCode"),
                                                            optString("VatRate"),
                                                            optString("GrossIncVat"),
                                                            optString("VatAmount"),
                                                            optString("NetAmount")
                                                    )
                                            )
                                        } ?: add(VAT.VATSummary("", "", "", "", ""))
                                    } catch (ex: JSONException) {}
                                }
                            }
                        }
                )
            } ?: VAT("", "", "", ArrayList())

            // Unlike the VAT summaries, this uses optJSONObject, which returns null for a
            // non-object element, so a placeholder Tender is added and the list length equals the
            // array length: [{...}, 5] gives two tenders, the second with a Currency of two empty
            // strings and empty strings everywhere else.
            val tenders = ArrayList<Tender>().apply {
                json.optJSONArray("Tender")?.run {
                    (0..length() - 1).forEach {
                        add(
                                optJSONObject(it)?.run {
                                    Tender(
                                            optJSONObject("CurrencyISO")?.run {
                                                Currency(
                                                        optString("Description"),
                                                        optString("Code")
                                                )
                                            } ?: Currency("", ""),
                                            optString("TenderAmountLocal"),
                                            optString("TenderModeDesc"),
                                            optString("TenderCardNumber"),
                                            optString("CaptureMode"),
                                            optString("AuthCode"),
                                            optString("MerchantId"),
                                            optString("TerminalId"),
                                            optString("TenderAmountForeign"),
                                            optString("ExchangeRate"),
                                            optString("Change")
                                    )
                                } ?: Tender(Currency("", ""), "", "", "", "", "", "", "", "", "", "")

                        )
                    }
                }
            }

            // Follows the same pattern as tenders: one entry per array index, with an all-empty
            // TransactionItem whose updateSummary is null for any element that is not an object.
            val items = ArrayList<TransactionItem>().apply {
                json.optJSONArray("TransactionItem")?.run {
                    (0..length() - 1).forEach {
                        add(
                                optJSONObject(it)?.run {
                                    TransactionItem(
                                            optString("ItemID"),
                                            optString("ItemQuantitySold"),
                                            optString("ItemUnitCost"),
                                            optString("ItemCost"),
                                            optString("ItemDescription"),
                                            optString("UnitOfMeasure"),
                                            optString("Measure"),
                                            optString("MeasuredDesc"),
                                            optString("ItemTaxCode"),
                                            optString("ItemTaxRate"),
                                            optString("ItemValueTaxable"),
                                            optString("ItemTaxAmount"),
                                            optString("MarkDown"),
                                            optString("DiscountRate"),
                                            optString("DiscountAmount"),
                                            optString("DiscountDescription"),
                                            optString("ReturnOrReductionDesc1"),
                                            optString("ReturnOrReductionDesc2"),
                                            optString("GiftCardNumber"),
                                            optString("OriginalTransactionNumber"),
                                            optString("ItemInformation"),
                                            optJSONObject("UpdateSummary")?.run {
                                                // Only built when the item has an UpdateSummary
                                                // object; otherwise the run with no elvis leaves
                                                // updateSummary null, unlike Branch and VAT, which
                                                // always get an object.
                                                TransactionItem.UpdateSummary(
                                                        optString("TotalQuantity"),
                                                        ArrayList<TransactionItem.UpdateSummary.ItemUpdate>().apply {
                                                            // The receiver here is the UpdateSummary JSON
                                                            // object, since the ArrayList from apply has no
                                                            // optJSONArray; inside the following run, this is
                                                            // the Summary array itself.
                                                            optJSONArray("Summary")?.run {
                                                                (0..length() - 1).forEach { i ->
                                                                    try {
                                                                        // As with the VAT summaries, a non-object element
                                                                        // makes getJSONObject throw and the catch skips it,
                                                                        // so there can be fewer entries than array elements.
                                                                        this.getJSONObject(i)?.run {
                                                                            add(TransactionItem.UpdateSummary.ItemUpdate(
                                                                                    optString("Quantity"),
                                                                                    optString("TransactionDateTime"),
                                                                                    optString("ReceiptBarCode")
                                                                            ))
                                                                        } ?: add(TransactionItem.UpdateSummary.ItemUpdate("", "", ""))
                                                                    } catch (ex: JSONException) {}
                                                                }
                                                            }
                                                        }
                                                )
                                            }
                                    )
                                } ?: TransactionItem("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)
                        )
                    }
                }
            }

            // One PartnerDiscount per array index, with all three strings empty for any element
            // that is not an object.
            val partnerDiscounts = ArrayList<PartnerDiscount>().apply {
                json.optJSONArray("PartnerDiscount")?.run {
                    (0..length() - 1).forEach {
                        add(
                                optJSONObject(it)?.run {
                                    PartnerDiscount(
                                            optString("PartnerDiscountRate"),
                                            optString("PartnerDiscountAmount"),
                                            optString("PartnerDiscountDesc")
                                    )
                                } ?: PartnerDiscount("", "", "")
                        )
                    }
                }
            }

            // Arguments are positional and must match the secondary constructor's parameter order.
            return OrderReceipt(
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
                    tenders,
                    items,
                    partnerDiscounts
            )
        }
    }
}
