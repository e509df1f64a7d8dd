package app.prompt

import app.preferences.AppPreferences
import app.prompt.rules.PromptRule
import java.util.concurrent.TimeUnit

class PromptPolicy constructor(private val appPreferencesManager: AppPreferences) : PromptRule {
  // Prompt again once more than 40 days have passed, unless this version was the last one prompted.
  override fun shouldShowPrompt(): Boolean {
    // With no stored date the gap is measured from the epoch, so the date check always passes.
    val lastPromptDate = appPreferencesManager.sharedPreferences.getLong("LAST_PROMPT_DATE", 0L)
    val lastPromptedVersion =
      appPreferencesManager.sharedPreferences.getString("LAST_PROMPTED_VERSION", "-1") ?: "-1"
    // TimeUnit.convert truncates, so 40 days and 23 hours counts as 40 and does not prompt. A
    // clock set back gives a negative gap, which never prompts.
    val timeDiff = TimeUnit.DAYS.convert(
      System.currentTimeMillis() - lastPromptDate,
      TimeUnit.MILLISECONDS
    )
    // Strictly greater, so a gap of exactly 40 days does not prompt.
    return timeDiff > 40 && lastPromptedVersion != "9.66.0"
  }
}
