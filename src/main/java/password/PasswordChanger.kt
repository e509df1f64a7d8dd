package password

import result2.Result2

/**
 * Takes the current password together with the new password and reports the outcome as a Result2.
 */
interface PasswordChanger {
    suspend fun changePassword(currentPassword: String, newPassword: String): Result2
}
