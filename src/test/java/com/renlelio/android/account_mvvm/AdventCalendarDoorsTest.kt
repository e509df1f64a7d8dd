/*
 * Tests AdventCalendarViewModel.doorType directly as a plain function, with no Android runner.
 * Each case builds one Voucher dated relative to a single captured "today" and asserts the door
 * type it maps to. Because today is passed into doorType, the result does not depend on the clock
 * at the moment of the call.
 */
package com.renlelio.android.account_mvvm

import com.renlelio.android.account_mvvm.presentation.advent_calendar.AdventCalendarViewModel
import com.renlelio.android.account_mvvm.presentation.component.calendar_doors.AdventDoorType
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Each countdown voucher becomes one advent door, and the door's state follows the
 * voucher's dates and status and whether the member already opened it.
 */
class AdventCalendarDoorsTest {
    /**
     * Captured once per test instance, so the voucher dates and the comparison point share one
     * instant.
     */
    private val today = Date()
    /**
     * For example, daysFromToday(-3) is today's time minus 259,200,000 ms.
     */
    private fun daysFromToday(days: Long) = Date(today.time + TimeUnit.DAYS.toMillis(days))
    /**
     * By default no door is opened; only the "e" case passes an opened set.
     */
    private fun door(voucher: Voucher, opened: Set<String> = emptySet()) = AdventCalendarViewModel.doorType(voucher, opened, today)

    @Test
    fun doorsFollowTheVoucherDatesStatusAndOpenedDoors() {
        assertEquals(AdventDoorType.PLACEHOLDER_DOOR, door(Voucher(id = "a", startDate = daysFromToday(2), status = VoucherStatus.ACTIVE)))
        assertEquals(AdventDoorType.DOOR_REDEEMED, door(Voucher(id = "b", startDate = daysFromToday(-3), status = VoucherStatus.REDEEMED)))
        assertEquals(AdventDoorType.DOOR_EXPIRED, door(Voucher(id = "c", startDate = daysFromToday(-5), endDate = daysFromToday(-1), status = VoucherStatus.ACTIVE)))
        assertEquals(AdventDoorType.DOOR_ENTERED, door(Voucher(id = "d", startDate = daysFromToday(-2), status = VoucherStatus.ENTERED)))
        assertEquals(AdventDoorType.DOOR_ACTIVATED, door(Voucher(id = "e", startDate = daysFromToday(-2), status = VoucherStatus.ACTIVE), setOf("e")))
        // A start of exactly today gives DOOR_ACTIVE, while the next case, with a start one day
        // back and the same status, gives UNLOCK_DOOR.
        assertEquals(AdventDoorType.DOOR_ACTIVE, door(Voucher(id = "f", startDate = today, status = VoucherStatus.ACTIVE)))
        assertEquals(AdventDoorType.UNLOCK_DOOR, door(Voucher(id = "g", startDate = daysFromToday(-1), status = VoucherStatus.ACTIVE)))
    }
}
