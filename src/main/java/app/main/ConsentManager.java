/*
 * Requests an updated ad-consent status and starts the Mobile Ads SDK when consent allows it.
 * requestConsent stores the consent information in a static field that AdsInitTask also reads, and
 * optionally resets it. Only when the context leads to an Activity does it ask for a consent
 * update, with callbacks for success and failure. The shared adsInitialized flag keeps this path
 * and AdsInitTask from both initializing the SDK.
 */
package app.main;

import android.app.Activity;
import android.content.Context;

import core.ActivityUtil;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzl;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import listeners.ConsentUpdateFailureListener;
import callbacks.ConsentUpdateCallback;
import request.ConsentRequestBuilder;
import debug.DebugSettings;
import consent.ConsentRequestParameters;
import kotlin.jvm.functions.Function0;

public abstract class ConsentManager {

    /**
     * Set to true just before MobileAds.initialize here and in AdsInitTask; nothing in this code
     * sets it back to false.
     */
    public static final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    /**
     * Null until the first requestConsent call; the readers throw an uninitialized-property error
     * if they find it null.
     */
    public static zzl consentInformation;

    public static final void requestConsent(Context context, boolean reset, Function0 onConsentUpdated, Function0 onConsentFailed) {

        Checks.checkNotNullParameter(context, "context");
        DebugSettings debugSettings = new DebugSettings(context);

        debugSettings.debugGeography = 1;

        Object deviceIds = debugSettings.testDeviceIds;
        ((List) deviceIds).add("1A2ECBBE86C3331E94435C3D67DA0707");
        ((List) deviceIds).add("96CD76C552855B681AFC923603330063");

        // The built debug settings are not attached to the request parameters below.
        debugSettings.build();

        ConsentRequestBuilder builder = new ConsentRequestBuilder();
        builder.underAgeOfConsent = false;
        ConsentRequestParameters requestParameters = new ConsentRequestParameters(builder);
        zzl consentInfo = zzc.zza(context).zzb();
        Checks.checkNotNullExpressionValue(consentInfo, "getConsentInformation(context)");
        consentInformation = consentInfo;

        // With reset true, the stored consent state is cleared before the update request goes out.
        if (reset) {
            consentInfo.reset();
        }

        // When no Activity is found, the method ends here with no update request and no SDK start.
        Activity activity = ActivityUtil.findActivity(context);

        if (activity != null) {

            zzl consentInformation2 = ConsentManager.consentInformation;

            if (consentInformation2 == null) {
                Checks.throwUninitializedProperty("mConsentInformation");
                throw null;
            }

            consentInformation2.requestConsentInfoUpdate(
                activity,
                requestParameters,
                new ConsentUpdateCallback(activity, context, onConsentUpdated, 5),
                new ConsentUpdateFailureListener(onConsentFailed, 15)
            );

            zzl consentInformation3 = ConsentManager.consentInformation;

            if (consentInformation3 == null) {
                Checks.throwUninitializedProperty("mConsentInformation");
                throw null;
            }

            // Starts the SDK right away if the consent information already allows ad requests; the
            // flag stops a second start from AdsInitTask.
            if (consentInformation3.canRequestAds() && !adsInitialized.get()) {

                adsInitialized.set(true);
                MobileAds.initialize(context, new AdsInitListener());
            }
        }
    }
}
