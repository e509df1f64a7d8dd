/*
 * Response type whose success body is ignored, since parseSuccess does nothing.
 */
package com.renlelio.android.customer.network.responses

import network.BaseResponse

class UpdateCustomerResponse : BaseResponse() {
    override fun parseSuccess(response: String?) {}
}
