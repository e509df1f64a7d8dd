package com.renlelio.android.model.voucher

import app.main.core.feature.ui.voucher.list.VoucherListItem

/**
 * Equality compares both isWelcome and title, null titles included.
 */
data class VoucherCopy(val isWelcome: Boolean, val title: String?) : VoucherListItem
