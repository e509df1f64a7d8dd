package com.renlelio.android.ar.image_display

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The AR snapshot screen: shows the captured image under the product title, and hands a captured
 * bitmap back with the image title and description to save or share.
 */
class ImageDisplayViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    sealed class UiState {
        data class Content(val image: Uri, val title: String) : UiState()
        data class Error(val retry: () -> Unit, val throwable: Throwable) : UiState()
    }

    sealed class SaveResult {
        data class Success(val bitmap: Bitmap, val title: String, val description: String, val share: Boolean) : SaveResult()
        object Failure : SaveResult()
    }

    private val imageTitle: String = savedStateHandle["imageTitle"] ?: ""
    private val imageDescription: String = savedStateHandle["imageDescription"] ?: ""

    private val content = UiState.Content(
        (savedStateHandle.get<String>("bitmapUri") ?: "").toUri(),
        savedStateHandle["productTitle"] ?: ""
    )

    private val mutableUiState = MutableStateFlow<UiState>(content)
    val uiState: StateFlow<UiState> = mutableUiState

    private val mutableSaveResult = MutableSharedFlow<SaveResult>(extraBufferCapacity = 1)
    val saveResult: SharedFlow<SaveResult> = mutableSaveResult

    fun saveImage(bitmap: Bitmap, share: Boolean) {
        mutableSaveResult.tryEmit(SaveResult.Success(bitmap, imageTitle, imageDescription, share))
    }

    /** Shows the error; its retry brings the image back before running [retry]. */
    fun handleError(throwable: Throwable, retry: () -> Unit) {
        mutableUiState.value = UiState.Error({
            mutableUiState.value = content
            retry()
        }, throwable)
    }
}
