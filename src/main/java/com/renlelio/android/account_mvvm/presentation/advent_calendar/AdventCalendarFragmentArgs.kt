package com.renlelio.android.account_mvvm.presentation.advent_calendar

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renlelio.android.core.account.BannerLocationType

/**
 * Arguments of the advent calendar: the banner it was opened from, or null when it was not opened
 * from a banner.
 */
data class AdventCalendarFragmentArgs(
    val bannerLocation: BannerLocationType? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("bannerLocation", bannerLocation)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdventCalendarFragmentArgs {
            bundle.classLoader = AdventCalendarFragmentArgs::class.java.classLoader
            return AdventCalendarFragmentArgs(bundle.getParcelable("bannerLocation"))
        }
    }
}
