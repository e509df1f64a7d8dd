/*
 * Holds one payment launcher as a public read-only property, and nothing more.
 */
package com.renlelio.android.checkout.domain.usecase

import payment.result.PaymentLauncher

class GooglePayRepositoryHolder(val googlePayRepository: PaymentLauncher)
