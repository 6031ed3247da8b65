/*
 * Receives the result of a rewarded ad load and follows the same steps as the rewarded
 * interstitial callback, with a FullScreenCallback of kind 0. Only the context, tag, failure
 * action, dismiss action, load-complete handler and show flag come from the caller.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import app.coroutines2.BoardActionLambda;
import app.main.AdLog;
import app.main.Checks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import core.ActivityUtil;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final Context context;
    public final String tag;
    public final Function0 onAdLoadFailed;
    public final Function0 onNullActivity;
    public final boolean showDirectly;
    /**
     * May be null; when showDirectly is false and this is null, the AdConfig null-activity action
     * runs instead.
     */
    public final Function1 onAdLoadComplete;
    public final Function0 onAdDismissed;
    public final Function0 onAdFailedToShow;

    /**
     * onNullActivity and onAdFailedToShow are copied from AdConfig at construction, so later
     * reassignment of those AdConfig values does not reach a callback already built.
     */
    public RewardedLoadCallback(Context context, String tag, AdLoaderHelper onAdLoadFailed, BoardActionLambda onAdDismissed, Function1 onAdLoadComplete, boolean showDirectly) {
        Function0 onNullActivity = AdConfig.nullActivityAction;
        Function0 onAdFailedToShow = AdConfig.failedToShowAction;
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
     * All load errors, no fill included, run only onAdLoadFailed.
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
    public void onAdLoaded(RewardedAd p0) {
        Checks.checkNotNullParameter(p0, "p0");
        super.onAdLoaded(p0);
        AdLog.log(tag, "onAdLoaded");
        // A null activity sends every success path to onNullActivity before the ad gets its
        // full-screen callback.
        Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            p0.setFullScreenContentCallback(new FullScreenCallback(tag, onAdDismissed, onAdFailedToShow, 0));
            if (showDirectly) p0.show(activity, new RewardEarnedListener());
            else if (onAdLoadComplete != null) onAdLoadComplete.invoke(p0);
            // Without a handler for the loaded ad, fall back like a missing activity
            else onNullActivity.invoke();
        }
        else onNullActivity.invoke();
    }
}
