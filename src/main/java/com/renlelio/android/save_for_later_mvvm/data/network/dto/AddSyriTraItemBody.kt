/*
 * Gson request body for adding an item, with its sku, quantity, optional properties and child
 * items; equals, hashCode and toString all use those four fields.
 */
package com.renlelio.android.save_for_later_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName

public class AddSyriTraItemBody public constructor(
    @SerializedName("skuId")
    private val skuId: String,
    @SerializedName("quantity")
    private val quantity: Int,
    @SerializedName("asafProperties")
    private val asafProperties: ASAFProperties?,
    @SerializedName("childItems")
    private val childItems: List<SyriTraRequestChildItem>
) {

    //region equals

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddSyriTraItemBody) return false

        if (skuId != other.skuId) return false
        if (quantity != other.quantity) return false
        if (asafProperties != other.asafProperties) return false
        // List equality goes element by element in order, so the same children in another order
        // make the bodies unequal.
        if (childItems != other.childItems) return false

        return true
    }

    //endregion

    //region hashCode

    override fun hashCode(): Int {
        var result = skuId.hashCode()
        // The Int quantity is added as it stands, which equals its own hashCode; 31 * result may
        // overflow and wrap, and equal bodies still get equal hashes.
        result = 31 * result + quantity
        result = 31 * result + (asafProperties?.hashCode() ?: 0)
        result = 31 * result + childItems.hashCode()
        return result
    }
    //endregion

    //region toString

    override fun toString(): String {
        return "AddSyriTraItemBody(" +
                "skuId=$skuId, " +
                "quantity=$quantity, " +
                "asafProperties=$asafProperties, " +
                "childItems=$childItems)"
    }

    //endregion
}
