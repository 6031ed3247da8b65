package callbacks

import android.app.Activity
import android.content.Context
import app.main.AdsInitTask
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Success listener of ConsentManager.requestConsent's consent update: shows the consent form when
 * one is required, then AdsInitTask starts the ads SDK if consent allows and runs [onUpdated].
 * [kind] is the number the call site gives; it does not change what runs.
 */
class ConsentUpdateCallback(
    private val activity: Activity,
    private val context: Context,
    private val onUpdated: () -> Unit,
    private val kind: Int,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, AdsInitTask(context, onUpdated))
    }
}
