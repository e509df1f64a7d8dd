/*
 * Turns each ValriNoInterestsApi call into one ValriNoResult. Reads pass through the preferences
 * mapper into PreferencesLoaded. Create (POST) and update (PUT) convert domain attributes to DTOs
 * and map the reply through the interests mapper into InterestsLoaded. Unsubscribing reuses the
 * PUT endpoint with an opt-out body. Every method wraps its work in runCatching, so failures
 * return as ValriNoResult.Error instead of being thrown.
 */
package com.renlelio.android.family_life.data.repository

import app.valrino.network.ValriNoInterestsApi
import com.renlelio.android.family_life.data.network.dto.ValriNoAttributeDTO
import com.renlelio.android.family_life.data.network.dto.ValriNoInterestsBodyDTO
import com.renlelio.android.family_life.domain.model.ValriNoAttribute
import valrino.mapping.ValriNoInterestsMapper
import valrino.mapping.ValriNoPreferencesMapper
import com.renlelio.android.family_life.domain.model.base.ValriNoResult

internal class ValriNoRepositoryImpl(
    private val valriNoApi: ValriNoInterestsApi,
    private val valriNoPreferencesMapper: ValriNoPreferencesMapper,
    private val valriNoInterestsMapper: ValriNoInterestsMapper
) : ValriNoRepository {

    /**
     * Copies only id, dateOfBirth and dueDate into each DTO and keeps list order; an empty list
     * yields an empty DTO list.
     */
    private fun List<ValriNoAttribute>.toAttributeDTOs(): List<ValriNoAttributeDTO> =
        map { ValriNoAttributeDTO(id = it.id, dateOfBirth = it.dateOfBirth, dueDate = it.dueDate) }

    override suspend fun getValriNoCustomerInterests(): ValriNoResult {
        // Any throwable from the call or the mapper becomes ValriNoResult.Error instead of
        // propagating to the caller.
        return kotlin.runCatching {
            ValriNoResult.PreferencesLoaded(
                preferences = valriNoPreferencesMapper.map(valriNoApi.getCustomerInterests())
            )
        }.getOrElse { error ->
            ValriNoResult.Error(error)
        }
    }

    override suspend fun updateValriNoCustomerInterests(
        attributes: ArrayList<ValriNoAttribute>
    ): ValriNoResult {
        return kotlin.runCatching {
            // A throw from either the PUT call or the interests mapper falls through to the Error
            // branch below.
            ValriNoResult.InterestsLoaded(
                interests = valriNoInterestsMapper.map(
                    valriNoApi.putCustomerInterests(
                        ValriNoInterestsBodyDTO(attributes = attributes.toAttributeDTOs())
                    )
                )
            )
        }.getOrElse { error ->
            ValriNoResult.Error(error)
        }
    }

    override suspend fun unsubscribeValriNoInterests(): ValriNoResult {
        return kotlin.runCatching {
            // The response is discarded, so any call that does not throw counts as Unsubscribed;
            // the body sets only optIn explicitly.
            valriNoApi.putCustomerInterests(
                ValriNoInterestsBodyDTO(optIn = false)
            )
        }.fold(
            onSuccess = { ValriNoResult.Unsubscribed },
            onFailure = { ValriNoResult.Error(it) }
        )
    }

    override suspend fun createValriNoCustomerInterests(
        attributes: ArrayList<ValriNoAttribute>
    ): ValriNoResult {
        return kotlin.runCatching {
            // Builds the same attribute body and result mapping as the update path, but sends it
            // with POST.
            ValriNoResult.InterestsLoaded(
                interests = valriNoInterestsMapper.map(
                    valriNoApi.postCustomerInterests(
                        ValriNoInterestsBodyDTO(attributes = attributes.toAttributeDTOs())
                    )
                )
            )
        }.getOrElse { error ->
            ValriNoResult.Error(error)
        }
    }
}
