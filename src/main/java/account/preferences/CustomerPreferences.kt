/*
 * Holds nullable marketing opt-in flags for retailer, grocer and finance.
 */
package account.preferences

data class CustomerPreferences(
    val retailerMarketingOptIn: Boolean?,
    val grocerMarketingOptIn: Boolean?,
    val financeMarketingOptIn: Boolean?
)
