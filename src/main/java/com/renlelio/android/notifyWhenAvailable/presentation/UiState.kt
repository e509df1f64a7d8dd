/*
 * The two screen states that decide whether the sheet shows the form or the success message.
 */
package com.renlelio.android.notifyWhenAvailable.presentation

sealed class UiState {
	object Form : UiState()
	object Success : UiState()
}
