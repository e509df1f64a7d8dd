/*
 * Holds one colour choice of a product and passes it between Android components as a Parcelable.
 * Equality and hashing look only at the description and swatch URL. Two instances that differ in
 * id, sku, price or selection therefore still match in sets and maps. writeToParcel and CREATOR
 * must handle the eight fields in the same order.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable

class ColourSpec(
    var id: String?, // ID
    var description: String?,
    var swatchurl: String?,
    var sku: String?,
    var code: String?,
    var url: String?,
    var selectedColor: Boolean,
    var price: String?
) : Parcelable {

    // Colours are compared by description and swatch only
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Checks the exact runtime class before the cast below. ColourSpec is not open, so this
        // works as a plain type check.
        if (other == null || ColourSpec::class.java != other.javaClass) {
            return false
        }
        other as ColourSpec

        return description == other.description && swatchurl == other.swatchurl
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal colours get equal hashes. Both
        // fields may be null, and a null field hashes as 0.
        var result = description?.hashCode() ?: 0
        result = 31 * result + (swatchurl?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(this@ColourSpec.id)
            writeString(this@ColourSpec.description)
            writeString(this@ColourSpec.swatchurl)
            writeString(this@ColourSpec.sku)
            writeString(this@ColourSpec.code)
            writeString(this@ColourSpec.url)
            // The flag is stored as the int 1 or 0, and createFromParcel turns any nonzero value
            // back into true.
            writeInt(if (this@ColourSpec.selectedColor) 1 else 0)
            writeString(this@ColourSpec.price)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColourSpec> = object : Parcelable.Creator<ColourSpec> {
            // Reads the fields in exactly the order writeToParcel wrote them. Reordering either
            // side would shift every later value into the wrong field. Null strings come through
            // the round trip unchanged, since every string field here is nullable.
            override fun createFromParcel(parcel: Parcel): ColourSpec = with(parcel) {
                ColourSpec(
                    id = readString(),
                    description = readString(),
                    swatchurl = readString(),
                    sku = readString(),
                    code = readString(),
                    url = readString(),
                    selectedColor = readInt() != 0,
                    price = readString()
                )
            }

            override fun newArray(size: Int): Array<ColourSpec?> = arrayOfNulls(size)
        }
    }
}
