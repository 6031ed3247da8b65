/*
 * Sets the app theme to DarkTheme.INSTANCE through ThemeSettings.setTheme. It holds no state, so
 * create just builds a new empty instance for each run.
 */
package app.coroutines2;

import app.main.AdLog;
import app.main.DarkTheme;
import app.main.ThemeSettings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyBoardUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

  public NotifyBoardUpdate(Continuation continuation) {
    super(2, continuation);
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new NotifyBoardUpdate(continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((NotifyBoardUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AdLog.throwOnFailure(obj);
    ThemeSettings themeSettings = ThemeSettings.INSTANCE;
    // The theme is fixed here, unlike ApplyConfiguration, which passes whatever AppTheme it was
    // given.
    ThemeSettings.setTheme(DarkTheme.INSTANCE);
    return Unit.INSTANCE;
  }
}
