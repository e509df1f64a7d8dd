/*
 * Holds one product entry as Gson maps it from JSON, with each Kotlin property tied to a JSON key
 * through its SerializedName annotation and with nested objects such as price data and the
 * optional pre-order, notification and future-availability details held as their own types. Only
 * productId, skuId, title and quantityWanted can be read from outside. The other fields are
 * reached only through equals, hashCode and toString, which all walk the same 24 fields in the
 * same order.
 */
package com.renlelio.android.save_for_later_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The annotations sit on the backing fields, so Gson reads and writes each field under the JSON
 * key named there even where the Kotlin property is private. Renaming a property leaves its JSON
 * key unchanged, but editing a key string changes which JSON value fills the field.
 */
public class SyriTraProduct(
  @field:SerializedName(value = "image", )
  private val image: String,
  @field:SerializedName(value = "productId", )
  public val productId: String,
  @field:SerializedName(value = "skuId", )
  public val skuId: String,
  @field:SerializedName(value = "availabilityStatus", )
  private val availabilityStatus: String,
  @field:SerializedName(value = "availabilityMessage", )
  private val availabilityMessage: String,
  @field:SerializedName(value = "priceData", )
  private val priceData: SyriTraPriceData,
  @field:SerializedName(value = "includedServices", )
  private val includedServices: List<String>,
  @field:SerializedName(value = "title", )
  public val title: String,
  @field:SerializedName(value = "price", )
  private val price: Float,
  @field:SerializedName(value = "stockAvailability", )
  private val stockAvailability: Int,
  @field:SerializedName(value = "displaySpecialOffer", )
  private val displaySpecialOffer: String,
  @field:SerializedName(value = "productDetailsPageUrl", )
  private val productDetailsPageUrl: String,
  @field:SerializedName(value = "productCode", )
  private val productCode: String,
  @field:SerializedName(value = "itemState", )
  private val itemState: String,
  @field:SerializedName(value = "asafProperties", )
  private val asafProperties: ASAFProperties?,
  @field:SerializedName(value = "variantId", )
  private val variantId: String,
  @field:SerializedName(value = "childItems", )
  private val childItems: List<Any?>,
  @field:SerializedName(value = "quantityWanted", )
  public val quantityWanted: Int,
  @field:SerializedName(value = "isFBL", )
  private val isFBL: Boolean,
  @field:SerializedName(value = "isInStoreOnly", )
  private val isInStoreOnly: Boolean,
  @field:SerializedName(value = "availableToOrder", )
  private val availableToOrder: Boolean,
  @field:SerializedName(value = "customerNotifiableEvents", )
  private val customerNotifiableEvents: CustomerNotifiableEvents?,
  @field:SerializedName(value = "preOrder", )
  private val preOrder: PreOrder?,
  @field:SerializedName(value = "futureAvailability", )
  private val futureAvailability: FutureAvailability?,
) {
  // Compares every field and returns false at the first mismatch. A new field must be added here
  // and in hashCode together, or two equal objects could hash differently.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SyriTraProduct) return false
    if (image != other.image) return false
    if (productId != other.productId) return false
    if (skuId != other.skuId) return false
    if (availabilityStatus != other.availabilityStatus) return false
    if (availabilityMessage != other.availabilityMessage) return false
    if (priceData != other.priceData) return false
    if (includedServices != other.includedServices) return false
    if (title != other.title) return false
    // Uses Float.compare rather than ==, so a NaN price equals another NaN and 0.0f and -0.0f
    // count as different. This matches how Float.hashCode treats those same values below.
    if (price.compareTo(other.price) != 0) return false
    if (stockAvailability != other.stockAvailability) return false
    if (displaySpecialOffer != other.displaySpecialOffer) return false
    if (productDetailsPageUrl != other.productDetailsPageUrl) return false
    if (productCode != other.productCode) return false
    if (itemState != other.itemState) return false
    // For the nullable nested objects, != treats two nulls as equal and a null against a non-null
    // as unequal, without calling equals on a null.
    if (asafProperties != other.asafProperties) return false
    if (variantId != other.variantId) return false
    // Compares the lists element by element, so the same children in a different order make the
    // products unequal.
    if (childItems != other.childItems) return false
    if (quantityWanted != other.quantityWanted) return false
    if (isFBL != other.isFBL) return false
    if (isInStoreOnly != other.isInStoreOnly) return false
    if (availableToOrder != other.availableToOrder) return false
    if (customerNotifiableEvents != other.customerNotifiableEvents) return false
    if (preOrder != other.preOrder) return false
    if (futureAvailability != other.futureAvailability) return false
    return true
  }

  // Folds every field into one Int by multiplying the running value by 31 and adding the next
  // field's hash. Overflow wraps silently. The result depends on field order, so reordering these
  // lines changes the hash values but not which objects compare equal.
  override fun hashCode(): Int {
    var _hashCode: Int = image.hashCode()
    _hashCode = 31 * _hashCode + productId.hashCode()
    _hashCode = 31 * _hashCode + skuId.hashCode()
    _hashCode = 31 * _hashCode + availabilityStatus.hashCode()
    _hashCode = 31 * _hashCode + availabilityMessage.hashCode()
    _hashCode = 31 * _hashCode + priceData.hashCode()
    _hashCode = 31 * _hashCode + includedServices.hashCode()
    _hashCode = 31 * _hashCode + title.hashCode()
    _hashCode = 31 * _hashCode + price.hashCode()
    _hashCode = 31 * _hashCode + stockAvailability.hashCode()
    _hashCode = 31 * _hashCode + displaySpecialOffer.hashCode()
    _hashCode = 31 * _hashCode + productDetailsPageUrl.hashCode()
    _hashCode = 31 * _hashCode + productCode.hashCode()
    _hashCode = 31 * _hashCode + itemState.hashCode()
    // A null nested object adds 0, so an absent asafProperties still contributes 31 times the
    // running value.
    _hashCode = 31 * _hashCode + (asafProperties?.hashCode() ?: 0)
    _hashCode = 31 * _hashCode + variantId.hashCode()
    _hashCode = 31 * _hashCode + childItems.hashCode()
    _hashCode = 31 * _hashCode + quantityWanted.hashCode()
    _hashCode = 31 * _hashCode + isFBL.hashCode()
    _hashCode = 31 * _hashCode + isInStoreOnly.hashCode()
    _hashCode = 31 * _hashCode + availableToOrder.hashCode()
    _hashCode = 31 * _hashCode + (customerNotifiableEvents?.hashCode() ?: 0)
    _hashCode = 31 * _hashCode + (preOrder?.hashCode() ?: 0)
    _hashCode = 31 * _hashCode + (futureAvailability?.hashCode() ?: 0)
    return _hashCode
  }

  // Prints every field in declaration order, private ones included, and shows lists and nested
  // objects through their own toString output.
  override fun toString(): String = "SyriTraProduct(" +
      "image=$image, " +
      "productId=$productId, " +
      "skuId=$skuId, " +
      "availabilityStatus=$availabilityStatus, " +
      "availabilityMessage=$availabilityMessage, " +
      "priceData=$priceData, " +
      "includedServices=$includedServices, " +
      "title=$title, " +
      "price=$price, " +
      "stockAvailability=$stockAvailability, " +
      "displaySpecialOffer=$displaySpecialOffer, " +
      "productDetailsPageUrl=$productDetailsPageUrl, " +
      "productCode=$productCode, " +
      "itemState=$itemState, " +
      "asafProperties=$asafProperties, " +
      "variantId=$variantId, " +
      "childItems=$childItems, " +
      "quantityWanted=$quantityWanted, " +
      "isFBL=$isFBL, " +
      "isInStoreOnly=$isInStoreOnly, " +
      "availableToOrder=$availableToOrder, " +
      "customerNotifiableEvents=$customerNotifiableEvents, " +
      "preOrder=$preOrder, " +
      "futureAvailability=$futureAvailability" +
      ")"
}
