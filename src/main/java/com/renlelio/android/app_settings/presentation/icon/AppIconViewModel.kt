package com.renlelio.android.app_settings.presentation.icon

import app.ui.stub.ViewTypes
import app.account.AccountComponents
import android.content.Context
import androidx.lifecycle.ViewModel
import appicon.model.AppIconModel
import com.renlelio.android.app_settings.presentation.icon.model.AppIconType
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
    private val appSettingsAnalytic: AccountComponents
) : ViewModel() {

    private val icons = mutableListOf<ViewTypes>()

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

    /**
     * The icon the user picked; it becomes the app icon once the change is confirmed.
     */
    private var pendingIcon: AppIconModel? = null

    /**
     * Lists every icon, the saved one (or the default) selected. Runs on first creation only.
     */
    fun init(isFirstCreation: Boolean) {
        if (!isFirstCreation) return
        val saved = appPreferencesManager.appIcon ?: AppIconType.ICON_DEFAULT.name
        icons.clear()
        icons.addAll(AppIconType.values().map { AppIconModel(it, isSelected = it.name == saved) })
        mutableState.value = UiState.ShowIcons(icons.toList())
    }

    /**
     * A tap on another icon than the current one asks for confirmation first.
     */
    fun onIconClicked(appIconModel: AppIconModel) {
        if (appIconModel.isSelected) return
        pendingIcon = appIconModel
        mutableEvents.tryEmit(Event.CheckAndroidVersion(appIconModel))
    }

    /**
     * Selects the picked icon, saves it and hands the list on so the launcher aliases follow.
     */
    fun changeIcon() {
        val chosen = pendingIcon ?: return
        pendingIcon = null
        icons.forEach { (it as AppIconModel).isSelected = it.appIconType == chosen.appIconType }
        appPreferencesManager.sharedPreferences.edit().putString("app_icon_selected", chosen.appIconType.name).apply()
        mutableEvents.tryEmit(Event.ChangeIcon(icons.toList()))
    }

    sealed class UiState {
        data object Loading : UiState()
        data class ShowIcons(val iconList: List<ViewTypes>) : UiState()
    }

    sealed class Event {
        data class ChangeIcon(val iconList: List<ViewTypes>) : Event()
        data class CheckAndroidVersion(val appIconModel: AppIconModel) : Event()
    }

}
