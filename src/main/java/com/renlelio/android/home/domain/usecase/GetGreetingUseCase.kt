package com.renlelio.android.home.domain.usecase

import app.account2.AccountState
import app.support2.DateUtils
import com.renlelio.android.home.domain.model.Greeting
import java.util.Calendar

/**
 * The greeting for the current hour: morning before 12, afternoon before 18, then evening; the
 * signed-in shopper's first name follows it.
 */
class GetGreetingUseCase(
    private val accountManager: AccountState,
    private val dateTimeUtils: DateUtils
) {
    operator fun invoke(): Greeting {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val timeOfTheDay = when {
            hour < 12 -> Greeting.TimeOfTheDay.MORNING
            hour < 18 -> Greeting.TimeOfTheDay.AFTERNOON
            else -> Greeting.TimeOfTheDay.EVENING
        }
        return Greeting(accountManager.hasAuthToken(), timeOfTheDay, accountManager.firstName)
    }
}
