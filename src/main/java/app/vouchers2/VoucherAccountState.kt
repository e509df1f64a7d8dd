/*
 * Pairs an account state with a mutable enabled flag that starts true.
 */
package app.vouchers2

class VoucherAccountState(
    val accountManager: app.account2.AccountState
) {
    var enabled = true
}
