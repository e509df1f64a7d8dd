/*
 * Declares four yes-or-no checks that tell whether a heading string names a given brand.
 */
package app.deeplink3

interface BrandHeadingMatcher {
    fun isHouseBrand(heading: String): Boolean
    fun isDior(heading: String): Boolean
    fun isAnyday(heading: String): Boolean
    fun isDiorBackstage(heading: String): Boolean
}
