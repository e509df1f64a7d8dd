/*
 * Holds parsed settings for capturing API errors: a global enabled flag and a list of collection
 * rules. Each rule selects traffic by endpoint or regex, gives an optional sample rate, and says
 * whether to capture request, response and headers. It also lists which body paths and custom
 * headers to pick out. Each of those is tagged with an ApiErrorsType that says which side of the
 * exchange it belongs to.
 */
package com.solraren.android.core.communication.error.analysis

internal class ApiErrorConfigurationV2(
    val enabled: Boolean,
    collectionRules: ArrayList<CollectionRule>
) {

    /**
     * The ArrayList passed to the constructor is exposed through the read-only List type.
     */
    val collectionRules: List<CollectionRule> = collectionRules

    class CollectionRule(
        val endpoint: String?,
        val sampleRate: Int?,
        val regex: String?,
        val captureRequest: Boolean,
        val captureResponse: Boolean,
        val captureHeaders: Boolean,
        val bodyAttributePaths: List<BodyAttributePath>,
        val customHeaders: List<CustomHeader>
    )

    data class BodyAttributePath(
        val path: String,
        val encrypted: Boolean,
        val primary: Boolean,
        val type: ApiErrorsType?
    )

    data class CustomHeader(
        val headerName: String,
        val encrypted: Boolean,
        val type: ApiErrorsType?
    )

    internal enum class ApiErrorsType(val value: String) {
        REQUEST("request"),
        RESPONSE("response"),
        REQUEST_RESPONSE("request-response");

        /**
         * Returns the lowercase wire value, so string templates give, for example,
         * "request-response" rather than REQUEST_RESPONSE.
         */
        override fun toString(): String {
            return value
        }

        companion object {
            /**
             * Matches against the wire value by exact, case-sensitive comparison: "response" gives
             * RESPONSE, while "Response" or an unknown string gives null.
             */
            fun fromValue(value: String): ApiErrorsType? {
                for (type in ApiErrorsType.values()) {
                    if (type.value == value) {
                        return type
                    }
                }
                return null
            }
        }
    }
}
