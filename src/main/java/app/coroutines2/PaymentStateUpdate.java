/*
 * Copies nine captured settings into ThemeSettings state holders and then sets the static
 * darkModeEnabled flag from the captured payment record. Each boolean goes to the holder named in
 * its own setValue line, which is not necessarily a holder of the same name, so a change to a
 * field has to be matched to the line that reads it. The flag is true only for a monthly, yearly
 * or lifetime plan with days left; a null record clears it.
 */
package app.coroutines2;

import app.main.AdLog;
import app.main.ThemeSettings;
import app.settings.BoardFontSize;
import com.valdaza.features.domain.utils.PaymentInfo;
import helpers.ActivityUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import plans.LifetimePlanInfo;
import plans.MonthlyPlanInfo;
import plans.PlanInfo;
import plans.YearlyPlanInfo;

public final class PaymentStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

  public final boolean adFree;
  public final boolean premium;
  public final boolean notifications;
  public final boolean sound;
  public final boolean vibration;
  public final BoardFontSize boardTextSize;
  public final boolean hints;
  public final boolean autoSave;
  public final boolean darkMode;
  public final PaymentInfo paymentInfo;

  public PaymentStateUpdate(boolean adFree, boolean premium, boolean notifications, boolean sound, boolean vibration, BoardFontSize boardTextSize, boolean hints, boolean autoSave, boolean darkMode, PaymentInfo paymentInfo, Continuation continuation) {
    super(2, continuation);
    this.adFree = adFree;
    this.premium = premium;
    this.notifications = notifications;
    this.sound = sound;
    this.vibration = vibration;
    this.boardTextSize = boardTextSize;
    this.hints = hints;
    this.autoSave = autoSave;
    this.darkMode = darkMode;
    this.paymentInfo = paymentInfo;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new PaymentStateUpdate(this.adFree, this.premium, this.notifications, this.sound, this.vibration, this.boardTextSize, this.hints, this.autoSave, this.darkMode, this.paymentInfo, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((PaymentStateUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AdLog.throwOnFailure(obj);
    ThemeSettings themeSettings = ThemeSettings.INSTANCE;
    // adFree feeds appMuted; each boolean below likewise goes to the holder on its own line.
    ThemeSettings.appMuted.setValue(this.adFree);
    ThemeSettings.scoreVisible.setValue(this.premium);
    ThemeSettings.timerVisible.setValue(this.notifications);
    ThemeSettings.soundState.setValue(this.sound);
    ThemeSettings.vibrationState.setValue(this.vibration);
    BoardFontSize boardFontSize = this.boardTextSize;
    ThemeSettings.boardTextSizeState.setValue(boardFontSize);
    ThemeSettings.stepsVisible.setValue(this.hints);
    ThemeSettings.scoreAnimation.setValue(this.autoSave);
    ThemeSettings.solvedNumbersVisible.setValue(this.darkMode);
    PaymentInfo paymentInfo = this.paymentInfo;
    if (paymentInfo != null) {
      int plan = paymentInfo.getPaymentPlan();
      PlanInfo planInfo = ActivityUtil.planFor(plan);
      boolean isPaidPlan = planInfo instanceof MonthlyPlanInfo || planInfo instanceof YearlyPlanInfo || planInfo instanceof LifetimePlanInfo;
      // Integer division by the milliseconds in a day cuts both times to whole days since the
      // epoch, so the count steps at midnight UTC, not 24 hours after the payment moment.
      long currentDay = System.currentTimeMillis() / 86400000;
      long paymentDay = paymentInfo.getTime() / 86400000;
      // Days of the plan that remain since the day of payment.
      int daysLeft = ActivityUtil.planFor(plan).durationDays - (int) (currentDay - paymentDay);
      // Example: durationDays 30 and a payment 10 days ago give daysLeft 20 and a true flag for a
      // paid plan. A payment 30 days ago gives 0, which is not greater than zero, so the flag is
      // false.
      ThemeSettings.darkModeEnabled = isPaidPlan && daysLeft > 0;
    }
    if (paymentInfo == null) {
      ThemeSettings.darkModeEnabled = false;
    }
    return Unit.INSTANCE;
  }
}
