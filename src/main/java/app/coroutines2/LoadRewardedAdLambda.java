/*
 * Coroutine body that starts loading a rewarded ad and routes its outcomes to the board view
 * model. Three BoardActionLambda instances, built with codes 0, 1 and 2, are handed to an
 * AdLoaderHelper and to the load callback. RewardedAd.load runs once per launch with a default
 * AdRequest.
 */
package app.coroutines2;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel;
import app.ads.AdLoaderHelper;
import app.ads.RewardedLoadCallback;
import app.main.AdLog;
import app.main.Checks;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class LoadRewardedAdLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final BoardActivityViewModel viewModel;

    public LoadRewardedAdLambda(Context context, BoardActivityViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadRewardedAdLambda(context, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadRewardedAdLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdLog.throwOnFailure(obj);
        BoardActivityViewModel viewModel = this.viewModel;
        // Each action wraps the same view model; only the int code differs.
        BoardActionLambda caseZeroAction = new BoardActionLambda(viewModel, 0);
        BoardActionLambda caseOneAction = new BoardActionLambda(viewModel, 1);
        BoardActionLambda caseTwoAction = new BoardActionLambda(viewModel, 2);
        Context context = this.context;
        Checks.checkParameter(context, "context");
        // The order matters: the code 2 action is passed first, then the code 0 and code 1
        // actions.
        AdLoaderHelper adLoaderHelper = new AdLoaderHelper(context, caseTwoAction, caseZeroAction, caseOneAction);
        // The code 2 action is also given straight to RewardedLoadCallback, together with the tag
        // RewardedAd, a null argument and true.
        RewardedAd.load(context, "YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build(),
                new RewardedLoadCallback(context, "RewardedAd", adLoaderHelper, caseTwoAction, null, true));
        return Unit.INSTANCE;
    }
}
