/*
 * Declares a class with no properties, methods or constructor parameters.
 */
package com.renlelio.android.store.domain.usecase

class PlaceholderUseCase
