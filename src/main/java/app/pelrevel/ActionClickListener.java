/*
 * Click listener that runs one stored callback on every click. The actionId only picks the label
 * given to Checks.checkParameter before the invoke. Every id gives the same outcome, including ids
 * the switch does not list.
 */
package app.pelrevel;

import android.view.View;

import app.main.Checks;
import com.valdaza.SettingsActivity;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {


    /**
     * Picks the check label in onClick and never which callback runs. Each id from 0 to 9 has its
     * own case, and any other value falls through to the last label.
     */
    public final int actionId;
    public final Function0 action;

    public ActionClickListener(Function0 action, int actionId) {
        super();
        this.actionId = actionId;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        int id=actionId;
        Function0 action=this.action;

        // Ids 0 and 1 share the "$onClick" label. Each case returns right after the invoke, so the
        // callback runs once per click.
        switch (id) {
            case 0: {
                int defaultFlag = SettingsActivity.DEFAULT_FLAG;
                Checks.checkParameter(action, "$onClick");
                action.invoke();
                return;
            }
            case 1: {
                Checks.checkParameter(action, "$onClick");
                action.invoke();
                return;
            }
            case 2: {
                Checks.checkParameter(action, "$onPause");
                action.invoke();
                return;
            }
            case 3: {
                Checks.checkParameter(action, "$onBack");
                action.invoke();
                return;
            }
            case 4: {
                Checks.checkParameter(action, "$onSettings");
                action.invoke();
                return;
            }
            case 5: {
                Checks.checkParameter(action, "$onPressShare");
                action.invoke();
                return;
            }
            case 6: {
                Checks.checkParameter(action, "$onPressExit");
                action.invoke();
                return;
            }
            case 7: {
                Checks.checkParameter(action, "$onStartNewGoal");
                action.invoke();
                return;
            }
            case 8: {
                Checks.checkParameter(action, "$onDismiss");
                action.invoke();
                return;
            }
            case 9: {
                Checks.checkParameter(action, "$onNewSession");
                action.invoke();
                return;
            }
        }
        
        // Reached for any id outside 0 to 9, such as 10 or -1, and still invokes the same
        // callback.
        Checks.checkParameter(action, "$onLastSavedSession");
        action.invoke();
    }
}
