package app.events

import org.json.JSONObject

/**
 * Telemetry report whose JSON content is always empty.
 */
internal class EmptyTelemetryReport(deviceInfo: DeviceInfo, configStore: com.solraren.android.sdk.G_2) :
    com.solraren.android.sdk.Q1_2(deviceInfo, configStore) {

    /**
     * Returns an empty [JSONObject], whatever the given report.
     *
     * @param telemetryReport Report object.
     */
    override fun b(telemetryReport: ReportContent) = JSONObject()
}
