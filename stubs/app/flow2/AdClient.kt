package app.flow2

import android.net.Uri
import android.view.InputEvent

/**
 * Stand-in for androidx.privacysandbox.ads (ads-adservices, not served here): the Java-facing
 * MeasurementManagerFutures whose logD is its MeasurementManager. Nothing creates one.
 */
class AdClient(val logD: Measurement) {

    interface Measurement {
        /** getMeasurementApiStatus */
        suspend fun awaitAd(): Any?

        /** registerSource(uri, inputEvent) */
        suspend fun reportEvent(uri: Uri, inputEvent: InputEvent)

        /** registerTrigger(uri) */
        suspend fun reportUri(uri: Uri)
    }
}
