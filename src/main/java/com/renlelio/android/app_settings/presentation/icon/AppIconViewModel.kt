package com.renlelio.android.app_settings.presentation.icon

import app.ui.stub.ViewTypes as ViewType
import analytics.AppSettingsAnalytic
import android.content.Context
import androidx.lifecycle.ViewModel
import appicon.model.AppIconModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.preferences.AppPreferences

class AppIconViewModel(
    private val context: Context,
    private val appPreferencesManager: AppPreferences,
    private val appSettingsAnalytic: AppSettingsAnalytic
) : ViewModel() {

    private val icons = mutableListOf<ViewType>()

    /**
     * Observers see Loading until a list of icons is published.
     */
    private val mutableState = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * One buffered slot lets tryEmit succeed while a collector is busy. With no replay, events
     * sent while nothing collects are dropped.
     */
    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    sealed class UiState {
        data object Loading : UiState()
        data class ShowIcons(val iconList: List<ViewType>) : UiState()
    }

    sealed class Event {
        data class ChangeIcon(val iconList: List<ViewType>) : Event()
        data class CheckAndroidVersion(val appIconModel: AppIconModel) : Event()
    }

}
