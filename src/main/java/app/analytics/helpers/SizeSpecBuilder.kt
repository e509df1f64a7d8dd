package app.analytics.helpers

import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.NewSkuGranular
import com.renlelio.android.product_common.models.Size
import com.renlelio.android.product_common.models.SizeSpec
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import java.util.TreeSet
import java.util.regex.Pattern

class SizeSpecBuilder {
    /**
     * Rebuilds the specs for this sku's colour and returns the entry whose sku equals sku.id. It
     * returns null when none does.
     */
    fun findSizeForSku(product: NewProductDetails, sku: NewSkuGranular): Size? {
        val sizeSpecs = buildSizeSpecs(product, sku)
        sizeSpecs.forEach {
            it.sizesList?.forEach { size ->
                if (sku.id == size.sku) {
                    return size
                }
            }
        }
        return null
    }

    /**
     * Prefix for spoken descriptions, e.g. "M" becomes "size medium".
     */
    internal val label = "size"


    fun toAccessibleDescription(desc: String): String {
        val newDesc = when (desc) {
            "XXS" -> "extra extra small"
            "XS" -> "extra small"
            "S" -> "small"
            "M" -> "medium"
            "L" -> "large"
            "XL" -> "extra large"
            "XXL" -> "extra extra large"
            else -> desc
        }
        return "$label $newDesc"
    }

    /**
     * Builds size specs for every sku in the same colour as skuGranular. Only that sku's
     * sizeHeadline chooses the branch.
     */
    fun buildSizeSpecs(sizes: NewProductDetails, skuGranular: NewSkuGranular): ArrayList<SizeSpec> {
        val sizeSpecs = if (skuGranular.sizeHeadline == "Junior" || skuGranular.sizeHeadline == "Adult") {
            // HashMap order leaves the order of the headline groups unspecified.
            val sortedList = HashMap<String, ArrayList<Size>>()
            for (skuGranular11 in sizes.skus) {
                val sizeHeadline = skuGranular11.sizeHeadline
                val availability = skuGranular11.availability
                val size = Size().apply {
                    sku = skuGranular11.id
                    this.availability = availability.stockLevel.toString()
                    code = skuGranular11.code
                    description = skuGranular11.size
                    accessibilityDescription = toAccessibleDescription(description)
                    price = skuGranular11.price.now
                    availabilityMessage = availability.message
                }
                // A Size is built for every sku, but only those in the selected colour are kept.
                if (skuGranular11.color == skuGranular.color) {
                    if (!sortedList.containsKey(sizeHeadline)) {
                        sortedList[sizeHeadline] = ArrayList()
                    }
                    sortedList[sizeHeadline]?.add(size)
                }
            }
            val sizeSpecs = ArrayList<SizeSpec>()
            for (key in sortedList.keys) {
                val sizesList = sortedList[key]
                if (sizesList != null) {
                    Collections.sort(sizesList, SizeLabelComparator())
                    sizeSpecs.add(SizeSpec(sizesList, key))
                }
            }
            sizeSpecs
        } else if (sizes.skus.none {
                // a number followed by letters that is not a child size
                Regex("[0-9].*[A-Za-z]").matches(it.size)
                        && !it.size.lowercase(Locale.getDefault()).contains("year")
                        && !it.size.lowercase(Locale.getDefault()).contains("month")
                        && !it.size.contains("cm")
                        && !it.size.contains("Jnr")
                        && !it.size.contains("yrs")
            }) {
            //we've guessed child clothes
            val sizeSpec = SizeSpec()
            // This branch is reached when no size starts with a digit and ends with a letter,
            // ignoring sizes containing year, month, cm, Jnr or yrs. Examples are "S", "10" or
            // "3-4 years". These sizes stay in sku order, unsorted.
            sizeSpec.group = ""
            val sizes2 = sizes.skus
            val sizesList = ArrayList<Size>()
            for (skuGranular1 in sizes2) {
                val availability = skuGranular1.availability
                val size = Size().apply {
                    sku = skuGranular1.id
                    this.availability = availability.stockLevel.toString()
                    code = skuGranular1.code
                    description = skuGranular1.size
                    accessibilityDescription = toAccessibleDescription(description)
                    price = skuGranular1.price.now
                    availabilityMessage = availability.message
                }
                if (skuGranular1.color == skuGranular.color) {
                    sizesList.add(size)
                }
            }
            sizeSpec.sizesList = sizesList
            arrayListOf(sizeSpec)
        } else {
            val sortedSizes = HashMap<String, LinkedList<Size>>()
            val sizeHeadings = TreeSet<String>()
            for (skuGranular12 in sizes.skus) {
                // "32R" splits into the heading "32" and the group "R". Sizes with no letter go
                // into group "".
                val m1 = Pattern.compile("(.*?)([A-Za-z].*)").matcher(skuGranular12.size)
                val availability = skuGranular12.availability

                //only add a size specifier if there was letters to process
                var sizeGroup = ""
                if (m1.find()) {
                    sizeGroup = m1.group(2) ?: ""
                    // Headings come from skus of every colour, so columns line up across colours.
                    sizeHeadings.add(m1.group(1))
                }

                val size = Size().apply {
                    sku = skuGranular12.id
                    this.availability = availability.stockLevel.toString()
                    code = skuGranular12.code
                    description = skuGranular12.size
                    accessibilityDescription = toAccessibleDescription(description)
                    price = skuGranular12.price.now
                    availabilityMessage = availability.message
                }
                if (skuGranular12.color == skuGranular.color) {
                    if (!sortedSizes.containsKey(sizeGroup)) {
                        sortedSizes[sizeGroup] = LinkedList()
                    }
                    sortedSizes[sizeGroup]?.add(size)
                }
            }

            //now sort the keys so we arrange them into order for display
            val keys = TreeSet<String>(sortedSizes.keys)

            val headLines = ArrayList(sizeHeadings)

            // TreeSet order is lexicographic ("10" before "8"), so the headlines are re-sorted
            // numerically.
            Collections.sort(headLines, NumericStringComparator())

            val sizeSpecs = ArrayList<SizeSpec>()
            // The group keys come from a TreeSet, so the groups appear in alphabetical order.
            for (key in keys) {
                val sizesList = sortedSizes[key] as LinkedList<Size>
                Collections.sort(sizesList, SizeLabelComparator())

                //go through each value and check it has its required sub label as its first part
                //we now compare the number with the match and for those we cannot match fill in an empty entry

                val noOfSizes = sizesList.size

                // The bound is re-read after every insertion. An insert shifts later entries right,
                // so the entry just checked is examined again at the next index. With headlines
                // [30, 32, 34] and ["32R", "34R"], a blank is inserted first, giving [blank, 32R,
                // 34R].
                var i = 0
                while (i < sizesList.size) {
                    val scm = sizesList[i]

                    if (i < headLines.size) {
                        //match description to headline, OR add in empty for it so we align with other columns
                        if (!scm.description.contains(headLines[i])) {
                            sizesList.add(i, Size("", "", "", "", "", ""))
                        }
                    }
                    i++
                }

                //pad the end with empty entries so every headline has one
                if (sizesList.size < headLines.size) {
                    // Pads the list so that every group has one entry per headline.
                    for (j in sizesList.size until headLines.size) {
                        sizesList.add(j, Size("", "", "", "", "", ""))
                    }
                }

                val sizeSpec = SizeSpec(sizesList, "")
                sizeSpecs.add(sizeSpec)
            }
            sizeSpecs
        }
        return sizeSpecs
    }
}
