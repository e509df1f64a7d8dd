/*
 * Enumerates four image modes; ordinals follow the declaration order.
 */
package com.renlelio.android.core.utilsModels

enum class UrlImageOptionsImageMode { FILL, FILL_WIDTH, FIT, FILL_HEIGHT }
