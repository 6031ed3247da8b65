/*
 * Handles a click on one of three difficulty choices. It passes the matching level singleton to
 * onChoose and then passes the stored view to onDismiss. Kind 0 picks easy, 1 picks medium, and
 * any other value picks hard.
 */
package app.theme;

import android.view.View;

import functions.Function1;

import app.settings.EasyLevel;
import app.settings.HardLevel;
import app.settings.MediumLevel;

import app.main.Checks;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onChoose;
    public final Function1 onDismiss;
    public final View view;

    public ChoiceClickListener(Function1 onChoose, Function1 onDismiss, View view, int kind) {
        this.kind = kind;
        this.onChoose = onChoose;
        this.onDismiss = onDismiss;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        // The clicked view given to onClick is ignored. The view captured at construction is the
        // one handed to onDismiss.
        View view = this.view;
        Function1 onDismiss = this.onDismiss;
        Function1 onChoose = this.onChoose;
        switch (kind) {
            case 0:
                Checks.checkNotNullParameter(onChoose, "$onChoose");
                Checks.checkNotNullParameter(onDismiss, "$onDismiss");
                // onChoose runs before onDismiss, so if onChoose throws, onDismiss is not called
                // and the view is not passed on.
                onChoose.invoke(EasyLevel.INSTANCE);
                Checks.checkNotNullExpressionValue(view, "view");
                onDismiss.invoke(view);
                break;
            case 1:
                Checks.checkNotNullParameter(onChoose, "$onChoose");
                Checks.checkNotNullParameter(onDismiss, "$onDismiss");
                onChoose.invoke(MediumLevel.INSTANCE);
                Checks.checkNotNullExpressionValue(view, "view");
                onDismiss.invoke(view);
                break;
            default:
                Checks.checkNotNullParameter(onChoose, "$onChoose");
                Checks.checkNotNullParameter(onDismiss, "$onDismiss");
                onChoose.invoke(HardLevel.INSTANCE);
                Checks.checkNotNullExpressionValue(view, "view");
                onDismiss.invoke(view);
                break;
        }
    }
}
