/*
 * Holds an optional next-voucher date as an item type source, null by default.
 */
package com.renlelio.android.account.rewards.model

import db.ItemTypeSource
import java.util.Date

data class ComingSoonVoucher(val nextVoucher: Date? = null) : ItemTypeSource
