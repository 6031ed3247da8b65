/*
 * Runs once the Mobile Ads SDK reports that initialization has finished. It logs each adapter's
 * name, description and latency, and sets Vungle's GDPR and CCPA flags unless the GDPR status
 * already reads opted_in. It then builds an InMobi GDPR consent object, passes it to InMobi if
 * that SDK is up, and stores it in GdprStateStore. Finally it mutes ads to match
 * ThemeSettings.appMutedState.
 */
package app.main;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.inmobi.sdk.InMobiSdk;
import com.vungle.ads.VunglePrivacySettings;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import mediation.GdprStateStore;

public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

        Checks.checkNotNullParameter(initializationStatus, "initializationStatus");
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        Checks.checkNotNullExpressionValue(statusMap, "initializationStatus.adapterStatusMap");

        // An exception while formatting or logging one adapter is caught inside the loop, so it is
        // printed and the remaining adapters are still logged.
        for (String adapter : statusMap.keySet()) {

            AdapterStatus status = statusMap.get(adapter);

            try {
                Checks.checkNotNull(status);
                Object[] objArr = { adapter, status.getDescription(), status.getLatency() };
                String format = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(objArr, 3));

                Checks.checkNotNullExpressionValue(format, "format(format, *args)");
                AdLog.log("MobileAds-SDK-Init", format);
            }
            catch (Exception ex) {

                ex.printStackTrace();
            }
        }

        // A status already equal to "opted_in" is left untouched; any other value, null included,
        // is replaced with opted-in GDPR and CCPA settings.
        if (!Checks.areEqual(VunglePrivacySettings.getGDPRStatus(), "opted_in")) {

            VunglePrivacySettings.setGDPRStatus(true, "1.0.0");
            VunglePrivacySettings.setCCPAStatus(true);
        }

        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true);
            jSONObject.put("gdpr", "1");
            JSONObject jSONObject2 = GdprStateStore.consentObject;

            // The consent object is stored below whether or not InMobi is initialized, so it is
            // kept in GdprStateStore either way.
            if (InMobiSdk.isSDKInitialized()) {
                InMobiSdk.updateGDPRConsent(jSONObject);
            }

            GdprStateStore.consentObject = jSONObject;
        }
        catch (JSONException e) {

            e.printStackTrace();
        }

        // Only Boolean.TRUE mutes the app; a false or null value passes false.
        MobileAds.setAppMuted(Checks.areEqual(ThemeSettings.appMutedState.getValue(), Boolean.TRUE));
    }
}
