/*
 * Starts an asynchronous interstitial load with a plain AdRequest after filling in mask defaults
 * and null-checking every argument it hands on. Results come back through a new
 * InterstitialLoadCallback. Nothing is returned, and the loaded ad reaches the caller only through
 * onAdLoadComplete when showing is off.
 */
package app.ads;

import android.content.Context;

import app.main.Checks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import defaults.DefaultLambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Used only through its static method; being abstract, it cannot be created directly.
 */
public abstract class InterstitialLoader {
    // Each set bit of mask replaces the matching argument by its default value
    public static void loadInterstitial(int mask,
                                        Context context,
                                        String adUnitId,
                                        Function0 onAdLoadFailed,
                                        Function0 onAdLoadFailedDueToNoFill,
                                        Function0 onAdWatched,
                                        Function0 onNullActivity,
                                        AdLoadCallback onAdLoadComplete,
                                        boolean showOnLoad) {
        // Bits 0x01, 0x02, 0x04, 0x20 and 0x80 are not read: with no tag argument the tag is always
        // the default. For example, mask 0x5C forces showing, and uses ignoreLoadedAd and
        // AdConfig.noFillAction.
        String tag = "admobInterstitialAd";
        // Bit 0x08 forces show-on-load; otherwise the caller's showOnLoad decides.
        boolean show = (mask & 8) != 0 ? true : showOnLoad;
        Function1 loadComplete;
        // Bit 0x10 replaces the caller's handler with ignoreLoadedAd.
        if ((mask & 0x10) != 0) {
            loadComplete = DefaultLambdas.ignoreLoadedAd;
        } else {
            loadComplete = onAdLoadComplete;
        }
        Function0 noFill;
        // Bit 0x40 takes the no-fill action from AdConfig.
        if ((mask & 0x40) != 0) {
            noFill = AdConfig.noFillAction;
        } else {
            noFill = onAdLoadFailedDueToNoFill;
        }
        // The checks run after defaults are applied, so a null argument whose bit is set passes.
        // For example, mask 0x10 with a null onAdLoadComplete is accepted, while mask 0 with it
        // null fails here.
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(adUnitId, "adUnitId");
        Checks.checkNotNullParameter(tag, "TAG");
        Checks.checkNotNullParameter(loadComplete, "onAdLoadComplete");
        Checks.checkNotNullParameter(onAdLoadFailed, "onAdLoadFailed");
        Checks.checkNotNullParameter(noFill, "onAdLoadFailedDueToNoFill");
        Checks.checkNotNullParameter(onAdWatched, "onAdWatched");
        Checks.checkNotNullParameter(onNullActivity, "onNullActivity");
        // Returns before any callback runs; every call builds a fresh request and callback.
        InterstitialAd.load(context,
                adUnitId,
                new AdRequest.Builder().build(),
                new InterstitialLoadCallback(
                        context,
                        tag,
                        onAdLoadFailed,
                        noFill,
                        onNullActivity,
                        onAdWatched,
                        loadComplete,
                        show));
    }
}
