/*
 * Coroutine body that loads an interstitial ad whose unit id is chosen by the subtype of the
 * captured Checks value. The load result is wired back to the board view model through a
 * UiActionHandler. A shared value in AdHolder.defaultCallback gates the load: while it holds
 * RetryAction or DismissAction no new load starts, and starting a load sets it to RetryAction.
 */
package app.coroutines2;

import android.content.Context;

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel;
import app.ads.AdConfig;
import app.ads.AdHolder;
import app.ads.InterstitialLoader;
import app.ads.ListFunctionOne;
import app.ads.ListFunctionTwo;
import app.ads.ListFunctionThree;
import app.ads.ListFunctionFour;
import app.ads.ListFunctionFive;
import app.ads.ListFunctionSix;
import app.ads.RetryAction;
import app.ads.DismissAction;
import app.core.UiActionHandler;
import app.main.AdLog;
import app.main.Checks;
import app.ads.AdLoadCallback;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class InterstitialLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Checks adType;
    public final Context context;
    public final BoardActivityViewModel viewModel;

    public InterstitialLoadLambda(Checks checks, Context context, BoardActivityViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.adType = checks;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InterstitialLoadLambda(adType, context, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InterstitialLoadLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdLog.throwOnFailure(obj);
        Checks checks = this.adType;
        // A null adType makes the body return Unit without reading or changing AdHolder.
        if (checks != null) {
            AdHolder adHolder = AdHolder.shared;
            BoardActivityViewModel boardActivityViewModel = this.viewModel;
            int i = 4;
            UiActionHandler uiActionHandler = new UiActionHandler(i, boardActivityViewModel, checks);
            Context context = this.context;
            // checkParameter runs on the context before the shared callback is read or changed.
            Checks.checkParameter(context, "context");
            AdLog state = AdHolder.defaultCallback;
            if (!(state instanceof RetryAction) && !(state instanceof DismissAction)) {
                // Because RetryAction is set before the load, a later launch that still finds it
                // skips loading.
                AdHolder.defaultCallback = RetryAction.instance;
                String adUnitId;
                // Six subtypes map to six ids, and not in name order: ListFunctionFive gets the _1
                // id, ListFunctionSix gets the _5 id and ListFunctionOne gets the _6 id.
                if (checks instanceof ListFunctionFive) {
                    adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID_1";
                } else if (checks instanceof ListFunctionTwo) {
                    adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID_2";
                } else if (checks instanceof ListFunctionThree) {
                    adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID_3";
                } else if (checks instanceof ListFunctionFour) {
                    adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID_4";
                } else if (checks instanceof ListFunctionSix) {
                    adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID_5";
                } else {
                    if (!(checks instanceof ListFunctionOne)) {
                        // Any other Checks subtype throws NoWhenBranchMatchedException, and by
                        // then defaultCallback has already been set to RetryAction.
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID_6";
                }
                // The callback holds the shared AdHolder and the handler built above for this view
                // model and ad type.
                AdLoadCallback adLoadCallback = new AdLoadCallback(5, adHolder, uiActionHandler);
                // The same value 4 given to UiActionHandler is passed first here, along with the
                // AdConfig actions, the callback and false as the last argument.
                InterstitialLoader.loadInterstitial(i, context, adUnitId, AdConfig.onLoadFailed, AdConfig.noFillAction, AdConfig.onWatched, AdConfig.onNoActivity, adLoadCallback, false);
            }
        }
        return Unit.INSTANCE;
    }
}
