/*
 * Room database base class exposing five DAOs through abstract accessors. The accessor names do
 * not match their return types (getOfferDao returns VoucherDao, for example), so pick an accessor
 * by its type.
 */
package com.renlelio.android.core.db

import app.dao.DismissibleBannerDao
import app.dao.OrderDao
import app.dao.ProductDao
import app.dao.SearchHistoryDao
import app.dao.VoucherDao
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun getOfferDao(): VoucherDao
    abstract fun getStateDao(): SearchHistoryDao
    abstract fun getRewardDao(): ProductDao
    abstract fun getBadgeDao(): OrderDao
    abstract fun getVoucherDao(): DismissibleBannerDao
}
