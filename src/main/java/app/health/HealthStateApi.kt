package app.health

import com.renlelio.android.catastrophicpage.data.network.HealthStateDTO
import http.DynamicUrl
import http.HttpGet
import io.reactivex.rxjava3.core.Single as AccountSettingsSingle

interface HealthStateApi {

    /**
     * GET request whose whole address comes from url on each call.
     */
    @HttpGet
    fun getHealthState(@DynamicUrl url: String): AccountSettingsSingle<HealthStateDTO>
}
