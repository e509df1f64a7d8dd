package repository

import com.renlelio.android.account.delete_account.service.DeleteAccountServiceResult

/**
 * Asks the backend to delete the signed-in customer's account.
 */
interface DeleteAccountRepository {
    suspend fun deleteAccount(): DeleteAccountServiceResult
}
