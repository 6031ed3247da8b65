/*
 * Receives the result of a rewarded interstitial load. A failure logs the SDK message and runs
 * onAdLoadFailed. A success needs an activity found from context; it then attaches a
 * FullScreenCallback of kind 1 and either shows the ad with a RewardEarnedListener or passes it to
 * onAdLoadComplete. With no handler set, it runs onNullActivity instead.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import app.main.AdLog;
import app.main.Checks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import core.ActivityUtil;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final String tag;
    public final Function0 onAdLoadFailed;
    public final Context context;
    public final Function0 onNullActivity;
    public final boolean showDirectly;
    /**
     * May be null; onAdLoaded checks it before use.
     */
    public final Function1 onAdLoadComplete;
    public final Function0 onAdDismissed;
    public final Function0 onAdFailedToShow;

    public RewardedInterstitialLoadCallback(Context context, String tag, RewardedInterstitialAction onAdLoadFailed, Function0 onNullActivity, Function0 onAdDismissed, Function0 onAdFailedToShow, Function1 onAdLoadComplete, boolean showDirectly) {
        this.tag = tag;
        this.onAdLoadFailed = onAdLoadFailed;
        this.context = context;
        this.onNullActivity = onNullActivity;
        this.showDirectly = showDirectly;
        this.onAdLoadComplete = onAdLoadComplete;
        this.onAdDismissed = onAdDismissed;
        this.onAdFailedToShow = onAdFailedToShow;
    }

    /**
     * Every load error takes this one path; no fill is not told apart here.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        Checks.checkNotNullParameter(p0, "p0");
        super.onAdFailedToLoad(p0);
        String message = p0.getMessage();
        Checks.checkNotNullExpressionValue(message, "p0.message");
        AdLog.logError(tag, message);
        onAdLoadFailed.invoke();
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd p0) {
        Checks.checkNotNullParameter(p0, "p0");
        super.onAdLoaded(p0);
        AdLog.log(tag, "onAdLoaded");
        // The activity is looked up even when not showing directly, so a null activity also stops
        // the ad from reaching onAdLoadComplete. Only null is rejected here: unlike the
        // interstitial callback, this one does not check for a finishing or destroyed activity.
        Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            p0.setFullScreenContentCallback(new FullScreenCallback(tag, onAdDismissed, onAdFailedToShow, 1));
            if (showDirectly) p0.show(activity, new RewardEarnedListener());
            else if (onAdLoadComplete != null) onAdLoadComplete.invoke(p0);
            // Without a handler for the loaded ad, fall back like a missing activity
            else onNullActivity.invoke();
        }
        else onNullActivity.invoke();
    }
}
