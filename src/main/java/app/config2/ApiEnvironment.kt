/*
 * Pairs a settings service with an environment value, with no logic.
 */
package app.config2

import api.SettingsService
import com.renlelio.android.core.models.Environment

class ApiEnvironment(val api: SettingsService, val environment: Environment)
