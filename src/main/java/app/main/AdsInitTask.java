/*
 * Consent callback that starts the Mobile Ads SDK at most once, when the stored consent
 * information allows ad requests, and then calls onDone.
 */
package app.main;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzl;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.ConsentRunnable;
import kotlin.jvm.functions.Function0;

public final class AdsInitTask implements ConsentRunnable {

    public final Context context;

    public final Function0 onDone;


    public AdsInitTask(Context context, Function0 onDone) {

        this.context = context;
        this.onDone = onDone;
    }

    public final void initializeAds() {

        Context context = this.context;
        Checks.checkNotNullParameter(context, "$context");

        Function0 onDone = this.onDone;
        Checks.checkNotNullParameter(onDone, "$onDone");

        zzl consentInformation = ConsentManager.consentInformation;
        // consentInformation is assigned by ConsentManager.requestConsent; running this before
        // that call throws, and onDone is then never invoked.
        if (consentInformation == null) {
            Checks.throwUninitializedProperty("mConsentInformation");
            throw null;
        }

        // adsInitialized is shared with ConsentManager, so whichever of the two paths sees it
        // false first starts the SDK and the other skips it.
        if (consentInformation.canRequestAds() && !ConsentManager.adsInitialized.get()) {

            ConsentManager.adsInitialized.set(true);
            MobileAds.initialize(context, new AdsInitListener());

        }

        // onDone runs whether or not the SDK was started here.
        onDone.invoke();
    }
}
