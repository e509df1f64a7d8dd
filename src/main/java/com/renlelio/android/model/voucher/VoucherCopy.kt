/*
 * Data class holding a welcome flag and an optional title as an ItemTypeSource.
 */
package com.renlelio.android.model.voucher

import db.ItemTypeSource

data class VoucherCopy(val isWelcome: Boolean, val title: String?) : ItemTypeSource
