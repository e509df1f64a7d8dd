/*
 * Fulfils PasswordChanger by passing both passwords unchanged to the Retrofit service and
 * returning its Result2 without mapping.
 */
package password

import com.renlelio.android.account.network.PasswordChangeRetrofitService
import result2.Result2

class PasswordChangeRemote(
    private val passwordChangeService: PasswordChangeRetrofitService
) : PasswordChanger {
    override suspend fun changePassword(currentPassword: String, newPassword: String): Result2 {
        return passwordChangeService.changePassword(currentPassword, newPassword)
    }
}
