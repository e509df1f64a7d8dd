/*
 * ApiException that BasketResponse throws with an empty ErrorResponse for unrecognised error
 * codes.
 */
package com.renlelio.android.wishlist_basket_common.data.response

import app.account2.ErrorResponse
import com.renlelio.android.core.network.ApiException

public data class BasketUnavailableError(override val errorInfo: ErrorResponse) : ApiException(errorInfo)
