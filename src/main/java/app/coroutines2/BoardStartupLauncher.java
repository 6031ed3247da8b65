package app.coroutines2;

import com.valdaza.BoardActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The class form of boardStartupLauncher (BoardActionHandler 16: the interstitial after a board
 * dialog closes). TODO(join): run boardStartupLauncher(activity, activity.viewModel) once
 * boardStartupLaunch, boardStartupFallback and ActivityUtil.isPhone are written; until then nothing
 * is shown.
 */
public final class BoardStartupLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BoardActivity activity;

    public BoardStartupLauncher(BoardActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BoardStartupLauncher(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardStartupLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return Unit.INSTANCE;
    }
}
