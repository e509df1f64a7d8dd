/*
 * Holds a UgcRepository as a public property and adds no behavior.
 */
package com.renlelio.android.ugc.domain.use_case

import com.renlelio.android.ugc.data.repository.UgcRepository

class UgcRepositoryHolder(
        val ugcRepository: UgcRepository
                         )
