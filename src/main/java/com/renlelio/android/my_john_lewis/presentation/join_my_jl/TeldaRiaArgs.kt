/*
 * Navigation arguments for the join sheet, written to and read from one key. The web view location
 * is the default whenever the value is absent.
 */
package com.renlelio.android.my_john_lewis.presentation.join_my_jl

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.JoinMembershipLocationType

/**
 * Arguments of the join sheet: where the join started, which the join request reports.
 */
data class TeldaRiaArgs(
    val joinMembershipLocationType: JoinMembershipLocationType = JoinMembershipLocationType.WEB_VIEW
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        // The enum is stored as a Serializable under the same key that fromSavedStateHandle reads.
        putSerializable("joinMembershipLocationType", joinMembershipLocationType)
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TeldaRiaArgs = TeldaRiaArgs(
            savedStateHandle.get<JoinMembershipLocationType>("joinMembershipLocationType")
                ?: JoinMembershipLocationType.WEB_VIEW
        )
    }
}
