/*
 * Parcelable model for text that may be clickable, with an optional tag, annotation and a callback
 * that receives an AnnotatedString range.
 */
package com.renlelio.android.ui.model

import android.os.Parcelable
import androidx.compose.ui.text.AnnotatedString
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClickableTextModel(
    val tag: String? = null,
    val annotation: String? = null,
    val text: String,
    val isClickable: Boolean = true,
    val onClick: ((annotatedString: AnnotatedString.Range<String>) -> Unit)? = null
) : Parcelable
