/*
 * Copies a voucher code to the system clipboard as plain text, switching to the injected IO
 * dispatcher before touching the clipboard.
 */
package com.renlelio.android.account_mvvm.domain.use_case.voucher

import android.content.ClipData
import android.content.ClipboardManager
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext

class CopyVoucherCodeUseCase(
        private val dispatcherContract: DispatcherProvider,
        private val clipBoard: ClipboardManager) {

    suspend operator fun invoke(voucherCode: String) = withContext(dispatcherContract.ioDispatcher) {
        val data: ClipData = ClipData.newPlainText("", voucherCode)
        // Replaces whatever primary clip the clipboard held before.
        clipBoard.setPrimaryClip(data)
    }

}
