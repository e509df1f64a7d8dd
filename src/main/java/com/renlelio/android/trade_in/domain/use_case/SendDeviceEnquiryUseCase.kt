/*
 * Submits a device condition enquiry. Each question-and-answer pair becomes a condition holding
 * the question id and the answer as text. These conditions and the device id form one request
 * body, which is sent on the I/O dispatcher, and the repository's ApiResult is returned unchanged.
 * No sensor data is attached.
 */
package com.renlelio.android.trade_in.domain.use_case

import com.renlelio.android.trade_in.data.network.models.DeviceCondition
import com.renlelio.android.trade_in.data.network.models.DeviceEnquiryBody
import com.renlelio.android.trade_in.data.network.models.DeviceEnquiryResponse
import com.renlelio.android.trade_in.data.repository.TradeInRepository
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext
import questions.QuestionAndAnswer
import app.network.result.ApiResult

class SendDeviceEnquiryUseCase(
    dispatcherContract: DispatcherProviderImpl,
    tradeInRepository: TradeInRepository,
) {

    private val dispatcher: DispatcherProvider = dispatcherContract
    private val repository: TradeInRepository = tradeInRepository

    suspend operator fun invoke(
        deviceId: String,
        questionsAndAnswers: ArrayList<QuestionAndAnswer>,
    ): ApiResult<DeviceEnquiryResponse> {

        // Mapping runs on the caller's context and keeps input order. Answers become text through
        // toString(), whatever their type, and an empty list still produces a body with no
        // conditions.
        val deviceConditions = questionsAndAnswers.map {
            DeviceCondition(
                it.questionId,
                it.answer.toString()
            )
        }
        return withContext(dispatcher.ioDispatcher) {
            repository.sendDeviceEnquiry(
                DeviceEnquiryBody(
                    deviceId = deviceId,
                    conditions = deviceConditions
                )
            )
        }
    }

}
