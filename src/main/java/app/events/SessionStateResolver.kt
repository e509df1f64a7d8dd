package app.events

import preferences.PreferencesStore

/**
 * Resolves the replay state by asking each state source in turn and
 * falling back to [JsonView] when none of them is enabled.
 */
internal class SessionStateResolver(
    private val preferencesStore: PreferencesStore,
    private val deviceInfo: DeviceInfo
) : ReplayStateSource {

    /**
     * Each read of level or isActive re-resolves the state from the preferences, so two reads can
     * disagree if the preferences change in between.
     */
    override val level: Int
        get() = resolveState().priority

    override val isActive: Boolean
        get() = resolveState() != JsonView

    fun resolveState(): ReplayState {
        var uxFlag: ReplayState =
            PreferenceReplayState(preferencesStore)
        val deviceState = DeviceReplayState(preferencesStore, deviceInfo)

        // first, the state stored in the preferences, then the device based one
        if (!uxFlag.isEnabled) {
            uxFlag = if (deviceState.isEnabled) deviceState else JsonView
        }
        // lastly, the fallback state when no other state is enabled
        val bkpState = FallbackReplayState(preferencesStore)

        // The preference state wins over the device state; the fallback is consulted only when
        // neither is enabled.
        return when {
            uxFlag.isEnabled -> uxFlag
            bkpState.isEnabled -> bkpState
            else -> JsonView
        }
    }
}
