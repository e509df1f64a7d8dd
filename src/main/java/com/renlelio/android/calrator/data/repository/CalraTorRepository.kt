package com.renlelio.android.calrator.data.repository

import app.callaza.MessagesState

/**
 * Loads the social-proof messages of a product.
 */
interface CalraTorRepository {
    suspend fun getCalraTorForProduct(productId: String, storeId: String, storeCode: String): MessagesState
}
