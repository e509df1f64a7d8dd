package app.voucher

/**
 * The type VoucherHolder hands the voucher service on through.
 */
interface VoucherAccess
