/*
 * Suspends on the password change call and turns the HTTP outcome into a Result2. A 2xx raw status
 * gives Success, and any other status gives an Error wrapping the exception built from the
 * response.
 */
package com.renlelio.android.account.network

import api.PasswordService
import com.renlelio.android.core.network.body.ChangePasswordRequestBody
import app.response.toException
import result2.Result2

class PasswordChangeRetrofitService(
    private val api: PasswordService,
) {

    suspend fun changePassword(oldPassword: String, newPassword: String): Result2 {
        val response = api.changePassword(ChangePasswordRequestBody(oldPassword, newPassword))
        return if (response.raw().isSuccessful) {
            Result2.Success
        } else {
            Result2.Error(response.toException())
        }
    }
}
