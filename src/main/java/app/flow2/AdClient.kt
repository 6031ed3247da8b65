package app.flow2

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * The Java-facing measurement client of androidx.privacysandbox.ads (its futures wrapper is private
 * in the library): logD is the MeasurementManager it forwards to.
 */
class AdClient(val logD: MeasurementManager)

suspend fun MeasurementManager.awaitAd(): Int = getMeasurementApiStatus()

suspend fun MeasurementManager.reportEvent(uri: Uri, inputEvent: InputEvent) = registerSource(uri, inputEvent)

suspend fun MeasurementManager.reportUri(uri: Uri) = registerTrigger(uri)
