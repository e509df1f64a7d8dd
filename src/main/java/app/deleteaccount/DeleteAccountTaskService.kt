package app.deleteaccount

import api.ShopService

/**
 * The account's pending delete task: read it (GET v3/customer/deleteTask); cancelling the delete
 * request deletes the task (DELETE v3/customer/deleteTask).
 */
class DeleteAccountTaskService(private val api: ShopService) {
    fun getScheduledTimeForDeleteAccount() = api.getCustomerDeleteTask()

    fun cancelRequestDeleteAccount() = api.deleteCustomerTask()
}
