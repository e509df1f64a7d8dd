package password

import result2.Result2

/**
 * Takes the verification code together with the new password and reports the outcome as a Result2.
 */
interface PasswordChanger {
    suspend fun changePassword(verificationCode: String, password: String): Result2
}
