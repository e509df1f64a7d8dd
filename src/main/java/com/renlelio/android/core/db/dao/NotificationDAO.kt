/*
 * Keeps notification_schedule, the table of upcoming voucher notifications, and reads which ones
 * are due next. updateNotification rebuilds that table from the voucher table in one transaction.
 * The read methods stamp the current time as a string, see only rows dated after it, and close
 * their cursors after mapping rows to Notification.
 */
package com.renlelio.android.core.db.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Query
import androidx.sqlite.db.SupportSQLiteDatabase
import com.renlelio.android.core.db.AppDatabase
import com.renlelio.android.core.db.entities.Notification
import com.renlelio.android.core.db.entities.VoucherStatus

@Dao
abstract class NotificationDAO(appDatabase: AppDatabase) {

    /**
     * Room's open helper, giving updateNotification a writable database for raw SQL and an
     * explicit transaction.
     */
    private val sqlOpenHelper = appDatabase.openHelper

    /**
     * AND binds before OR, and the division is done before the addition, so the second branch
     * deletes a row once the time passed in reaches date plus 302400000.
     */
    @Query(
        """
        DELETE FROM notification_schedule
        WHERE                     
          (date + 604800000) > expiration_date AND :currentTimeMillis > expiration_date
        OR 
          (date + 604800000) <= expiration_date AND 
          date + 604800000 / 2.0 <= CAST(:currentTimeMillis AS INTEGER) 
    """
    )
    abstract fun clearExpiredNotification(currentTimeMillis: String)

    fun clearExpiredNotification() {
        clearExpiredNotification(System.currentTimeMillis().toString())
    }

    @Query("DELETE FROM notification_schedule")
    abstract fun removeAllNotification()

    /**
     * Type 0 rows are due 7 days before end_date; for example, a voucher ending 10 days from now
     * gets a row dated 3 days from now.
     */
    private fun insertExpiredSoonNotification(db: SupportSQLiteDatabase, millis: String) {
        db.execSQL(
            "INSERT INTO notification_schedule" +
                    "(notification_type,date,expiration_date,voucher_id)" +
                    "Select 0,end_date-604800000,end_date,_id FROM voucher WHERE " +
                    WHERE_VOUCHERS_SOON_BECOME_EXPIRED, arrayOf(millis)
        )
    }

    /**
     * Type 1 rows are due on start_date and keep end_date as their expiration.
     */
    private fun insertStartedSoonNotification(db: SupportSQLiteDatabase, millis: String) {
        db.execSQL(
            "INSERT INTO notification_schedule" +
                    "(notification_type,date,expiration_date,voucher_id)" +
                    "Select 1,start_date,end_date,_id FROM voucher WHERE " +
                    WHERE_VOUCHERS_SOON_BECOME_AVAILABLE, arrayOf(millis)
        )
    }

    /**
     * Returns one row per notification_type, holding that type's earliest future date.
     */
    @Query(
        "SELECT notification_type, MIN(date) FROM notification_schedule " +
                " WHERE :currentTime < date  GROUP BY notification_type"
    )
    abstract fun getOldestNotificationsForDifferentTypesQuery(
        currentTime: String
    ): Cursor

    @Query("SELECT * FROM notification_schedule WHERE :currentTime < date ORDER BY date LIMIT 1")
    abstract fun getOldestNotification(
        currentTime: String
    ): Cursor

    /**
     * Yields only the first row, or null when no future notification exists; use closes the cursor
     * either way.
     */
    private fun mapIntoNotificationAndCloseCursor(cursor: Cursor): Notification? {
        return cursor.use {
            if (it.moveToNext())
                Notification(it)
            else
                null
        }
    }

    /**
     * The finally block closes the cursor even if building a Notification throws; an empty cursor
     * gives an empty list.
     */
    private fun mapNotificationsToModelAndCloseCursor(cursor: Cursor): List<Notification> {
        val notifications: MutableList<Notification> = mutableListOf()
        try {
            while (cursor.moveToNext()) {
                notifications.add(Notification(cursor))
            }
        } finally {
            cursor.close()
        }
        return notifications
    }

    fun getOldestNotification(): Notification? {
        return mapIntoNotificationAndCloseCursor(getOldestNotification(System.currentTimeMillis().toString()))
    }

    fun getOldestNotificationsForDifferentTypes(): List<Notification> {
        return mapNotificationsToModelAndCloseCursor(
            getOldestNotificationsForDifferentTypesQuery(System.currentTimeMillis().toString())
        )
    }

    fun updateNotification() {
        // One timestamp feeds both inserts, so the two selections agree on what now is.
        val millis = System.currentTimeMillis().toString()
        val database = sqlOpenHelper.writableDatabase
        // The delete and both inserts commit together or not at all; without
        // setTransactionSuccessful, endTransaction rolls everything back.
        database.beginTransaction()
        try {
            database.execSQL("DELETE FROM notification_schedule")
            insertExpiredSoonNotification(database, millis)
            insertStartedSoonNotification(database, millis)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Status is matched by enum ordinal, so reordering VoucherStatus changes which stored vouchers
     * count as active.
     */
    companion object {
        /**
         * Current time plus 7 days is not after the end date
         */
        private val WHERE_VOUCHERS_SOON_BECOME_EXPIRED =
            "(? + 604800000) <= end_date " +
                    "AND status = ${VoucherStatus.ACTIVE.ordinal}"

        private val WHERE_VOUCHERS_SOON_BECOME_AVAILABLE =
            "start_date >= ? " +
                    "AND status = ${VoucherStatus.ACTIVE.ordinal}"
    }

}
