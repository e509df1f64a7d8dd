/*
 * Collects the camelCase string values naming payment methods in order responses, alongside an
 * UNKNOWN entry.
 */
package com.renlelio.android.order.network.response.types

@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentType {
    companion object {

        const val UNKNOWN = ""

        /**
         * Constant names and values can differ in spelling, so compare against the constant, not
         * text derived from its name.
         */
        const val POST_CREDIT = "posCredit"
        const val CREDIT_CARD = "creditCard"
        const val SMART_PAY = "smartPay"
        const val PAY_PAL = "payPal"
        const val GIFT_CARD = "giftCard"
        const val GIFT_VOUCHER = "giftVoucher"
        const val TOKENIZED_PAYMENT_CARD = "tokenizedPaymentCard"
        const val ACCOUNT_CREDIT = "accountCredit"
    }
}
