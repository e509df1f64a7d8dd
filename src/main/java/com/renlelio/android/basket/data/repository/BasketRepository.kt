/*
 * Declares the basket repository contract; the interface has no members.
 */
package com.renlelio.android.basket.data.repository

interface BasketRepository {
}
