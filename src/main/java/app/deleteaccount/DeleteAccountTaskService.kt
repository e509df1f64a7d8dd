package app.deleteaccount

import api.ShopService

/**
 * The account's pending delete task: cancelling the delete request deletes the task
 * (DELETE v3/customer/deleteTask).
 */
class DeleteAccountTaskService(private val api: ShopService) {
    fun cancelRequestDeleteAccount() = api.deleteCustomerTask()
}
