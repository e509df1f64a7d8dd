/*
 * Normalizes the dialog origin: account and pdp pass through, and anything else becomes review.
 */
package review

fun ReviewDialogProductData.originType(): String = when (this.origin) {
    "account" -> "account"
    "pdp" -> "pdp"
    else -> "review"
}
