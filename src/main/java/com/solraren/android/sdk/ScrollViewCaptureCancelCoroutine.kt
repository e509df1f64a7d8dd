package com.solraren.android.sdk

// Work of the coroutine launched by ScrollViewCaptureUseCase.cancel.
internal suspend fun ScrollViewCaptureUseCase.scrollViewCaptureCancelCoroutine(){
    // Cancelling relies entirely on stopCapture.
    stopCapture()
}
