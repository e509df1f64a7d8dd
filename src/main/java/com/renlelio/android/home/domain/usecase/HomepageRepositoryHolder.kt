/*
 * Keeps a HomepageRepository privately and exposes no members.
 */
package com.renlelio.android.home.domain.usecase

import com.renlelio.android.home.repository.HomepageRepository

class HomepageRepositoryHolder(private val homeRepository: HomepageRepository)
