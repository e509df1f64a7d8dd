/*
 * Holds one basket interactor as a public read-only property, with no other behavior.
 */
package com.renlelio.android.checkout.domain.usecase

import app.basket.service.BasketInteractor

class BasketInteractorHolder(val basketInteractor: BasketInteractor)
