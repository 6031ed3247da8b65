/*
 * Routes the full-screen events of one shown ad to the log and to two caller actions: onDismissed
 * after the ad closes and onFailedToShow when it cannot be displayed. The three load callbacks
 * build one with a fixed kind and attach it to the ad before showing it. Each handler calls the
 * SDK base method first, then logs under tag, then runs its action if it has one. Clicks,
 * impressions and shows only log.
 */
package app.ads;

import app.main.AdLog;
import app.main.Checks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;

/**
 * Logs full-screen events under tag and runs onDismissed or onFailedToShow. Rewarded ads pass kind
 * 0, rewarded interstitials 1 and interstitials 2, but every switch has identical branches, so kind
 * does not change behaviour.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Prefix for every log line of this ad.
     */
    public final String tag;
    public final int kind;
    /**
     * Invoked without a null check after the dismissal is logged, so it must be non-null.
     */
    public final Function0 onDismissed;
    /**
     * Also invoked unchecked, after the error is logged through logError.
     */
    public final Function0 onFailedToShow;

    public FullScreenCallback(String tag, Function0 onDismissed, Function0 onFailedToShow, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.onDismissed = onDismissed;
        this.onFailedToShow = onFailedToShow;
    }

    @Override
    public void onAdClicked() {
        String name;
        // Any change to the logging here must be repeated in both branches, or kind 0 (rewarded
        // ads) would start to behave differently from the others.
        switch (kind) {
            case 0: {
                name = "onAdClicked";
                super.onAdClicked();
                AdLog.log(tag, name);
                break;
            }
            default: {
                name = "onAdClicked";
                super.onAdClicked();
                AdLog.log(tag, name);
                break;
            }
        }
    }

    /**
     * Logging comes before the action, so the dismissal is recorded even if onDismissed throws.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        String name;
        Function0 action;
        switch (kind) {
            case 0: {
                name = "onAdDismissedFullScreenContent";
                action = onDismissed;
                super.onAdDismissedFullScreenContent();
                AdLog.log(tag, name);
                action.invoke();
                break;
            }
            default: {
                name = "onAdDismissedFullScreenContent";
                action = onDismissed;
                super.onAdDismissedFullScreenContent();
                AdLog.log(tag, name);
                action.invoke();
                break;
            }
        }
    }

    /**
     * A null error fails the parameter check before anything is logged or run. The log text is the
     * fixed prefix followed by p0.toString(), and it goes through logError rather than log.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        String name;
        Function0 action;
        switch (kind) {
            case 0: {
                Checks.checkNotNullParameter(p0, "p0");
                name = "onAdFailedToShowFullScreenContent. Error: " + p0;
                action = onFailedToShow;
                super.onAdFailedToShowFullScreenContent(p0);
                AdLog.logError(tag, name);
                action.invoke();
                break;
            }
            default: {
                Checks.checkNotNullParameter(p0, "p0");
                name = "onAdFailedToShowFullScreenContent. Error: " + p0;
                action = onFailedToShow;
                super.onAdFailedToShowFullScreenContent(p0);
                AdLog.logError(tag, name);
                action.invoke();
                break;
            }
        }
    }

    /**
     * Impressions and show events run no caller action, so callers learn the outcome of an ad only
     * through dismissal or failure.
     */
    @Override
    public void onAdImpression() {
        String name;
        switch (kind) {
            case 0: {
                name = "onAdImpression";
                super.onAdImpression();
                AdLog.log(tag, name);
                break;
            }
            default: {
                name = "onAdImpression";
                super.onAdImpression();
                AdLog.log(tag, name);
                break;
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        String name;
        switch (kind) {
            case 0: {
                name = "onAdShowedFullScreenContent";
                super.onAdShowedFullScreenContent();
                AdLog.log(tag, name);
                break;
            }
            default: {
                name = "onAdShowedFullScreenContent";
                super.onAdShowedFullScreenContent();
                AdLog.log(tag, name);
                break;
            }
        }
    }
}
