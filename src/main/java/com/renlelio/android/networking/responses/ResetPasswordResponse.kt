/*
 * Response type for a password reset: parseSuccess ignores the body, so nothing is read from it.
 */
package com.renlelio.android.networking.responses

import network.BaseResponse

class ResetPasswordResponse : BaseResponse() {

    @Throws(Exception::class)
    override fun parseSuccess(response: String?) {

    }
}
