/*
 * Receives the result of an interstitial load started with a plain request. A failure logs the SDK
 * message and runs the failure actions. A success attaches a FullScreenCallback of kind 2, then
 * either shows the ad at once on the activity found from context or passes the ad to
 * onAdLoadComplete.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import app.main.AdLog;
import app.main.Checks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import core.ActivityUtil;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Context context;
    /**
     * True shows the ad as soon as it loads; false hands it to onAdLoadComplete instead.
     */
    public final boolean showOnLoad;
    public final String tag;
    public final Function0 onAdLoadFailed;
    public final Function0 onAdLoadFailedDueToNoFill;
    public final Function0 onAdWatched;
    public final Function1 onAdLoadComplete;
    /**
     * Runs in place of show() when showOnLoad is true but no live activity is found.
     */
    public final Function0 onNullActivity;

    public InterstitialLoadCallback(Context context, String tag, Function0 onAdLoadFailed, Function0 onAdLoadFailedDueToNoFill, Function0 onNullActivity, Function0 onAdWatched, Function1 onAdLoadComplete, boolean showOnLoad) {
        this.tag = tag;
        this.onAdLoadFailed = onAdLoadFailed;
        this.onAdLoadFailedDueToNoFill = onAdLoadFailedDueToNoFill;
        this.showOnLoad = showOnLoad;
        this.context = context;
        this.onAdWatched = onAdWatched;
        this.onAdLoadComplete = onAdLoadComplete;
        this.onNullActivity = onNullActivity;
    }

    /**
     * onAdLoadFailed runs for every error, and onAdLoadFailedDueToNoFill runs after it only for no
     * fill. For ERROR_CODE_NO_FILL the order is log, onAdLoadFailed, then
     * onAdLoadFailedDueToNoFill; any other code stops after onAdLoadFailed.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        Checks.checkNotNullParameter(p0, "p0");
        super.onAdFailedToLoad(p0);
        String message = p0.getMessage();
        Checks.checkNotNullExpressionValue(message, "p0.message");
        AdLog.logError(tag, message);
        onAdLoadFailed.invoke();
        if (p0.getCode() == AdRequest.ERROR_CODE_NO_FILL) onAdLoadFailedDueToNoFill.invoke();
    }

    @Override
    public void onAdLoaded(InterstitialAd p0) {
        Checks.checkNotNullParameter(p0, "p0");
        super.onAdLoaded(p0);
        AdLog.log(tag, "onAdLoaded");
        // The full-screen callback is attached before show(), so it is in place for the first show
        // event. onAdWatched runs when the ad closes and also when it fails to show.
        p0.setFullScreenContentCallback(new FullScreenCallback(tag, onAdWatched, onAdWatched, 2));
        // When showOnLoad is false, the ad is passed on unshown but with its callback already
        // attached, so a later show() still reports to onAdWatched.
        if (showOnLoad) {
            Activity activity = ActivityUtil.findActivity(context);
            // The ad can only be shown on a live activity
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) onNullActivity.invoke();
            else p0.show(activity);
        }
        else onAdLoadComplete.invoke(p0);
    }
}
