/*
 * Applies the AppTheme captured at construction through ThemeSettings.setTheme when the coroutine
 * runs. Each start goes through invoke, which builds a fresh instance via create with the same
 * theme and then runs invokeSuspend once with Unit.
 */
package app.coroutines2;

import app.main.AdLog;
import app.main.AppTheme;
import app.main.ThemeSettings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyConfiguration extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Theme applied on every run; create passes it unchanged to each new instance.
   */
  public final AppTheme config;

  public ApplyConfiguration(AppTheme appTheme, Continuation continuation) {
    // Arity 2 matches Function2: a scope and a continuation.
    super(2, continuation);
    this.config = appTheme;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ApplyConfiguration(this.config, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ApplyConfiguration) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AdLog.throwOnFailure(obj);
    ThemeSettings themeSettings = ThemeSettings.INSTANCE;
    ThemeSettings.setTheme(this.config);
    return Unit.INSTANCE;
  }
}
