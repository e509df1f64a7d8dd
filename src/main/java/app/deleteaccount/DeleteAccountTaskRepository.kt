/*
 * Holds the service that reads and cancels the account's pending delete task.
 */
package app.deleteaccount

class DeleteAccountTaskRepository(val service: DeleteAccountTaskService)
