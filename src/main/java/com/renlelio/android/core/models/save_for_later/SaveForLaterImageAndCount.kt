/*
 * Pairs a list of image strings with a separate integer count.
 */
package com.renlelio.android.core.models.save_for_later

data class SaveForLaterImageAndCount(val images: List<String>, val count: Int)
