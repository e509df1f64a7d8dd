package com.renlelio.android.home.domain.usecase

/**
 * Has no members and no constructor parameters, so it carries no behaviour.
 */
class HomeUseCasePlaceholder
