package com.renlelio.android.onboarding.domain.use_case

import app.membercard.MemberCardStore
import app.preferences.AppPreferences

/**
 * Only exposes both dependencies as public properties and has no logic.
 */
class ShopperStatusUseCase(
    val appPreferencesManager: AppPreferences,
    val membershipRepository: MemberCardStore
)
