package com.solraren.android.sdk

import com.solraren.android.core.features.preferences.PreferencesKey
import com.solraren.android.sdk.Preferences.PreferencesStore

private class ScreenNumberCheck(
    private val preferences: PreferencesStore
) : () -> EvaluationResult {
    /**
     * An absent SCREEN_NUMBER reads as 0 and also stops propagation; any nonzero value, even a
     * negative one, evaluates.
     */
    override fun invoke(): EvaluationResult = if (preferences.getInt(PreferencesKey.SCREEN_NUMBER, 0) == 0) {
        // When the screen number is 0, the PROPAGATE_STOP result code is returned.
        EvaluationResult.PROPAGATE_STOP
    } else {
        EvaluationResult.EVALUATE
    }
}
