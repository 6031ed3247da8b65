/*
 * Holds process-wide static ad state: one interstitial ad slot and a replaceable default AdLog
 * callback.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.main.AdLog;

public final class AdHolder {
    public static final AdHolder shared = new AdHolder();
    public static InterstitialAd interstitialAd;
    public static AdLog defaultCallback = AdDefaultActions.clearAction;
}
